package com.wellavio.sinardaily.activity;

import androidx.appcompat.app.AppCompatActivity;

import binding.SettingsBinding;

import java.io.File;

import location.AlertSettings;

/**
 * Settings: theme, compact rows, text size, the cache, notifications.
 */
public final class SettingActivity extends AppCompatActivity {
    public SettingsBinding binding;

    public AlertSettings getPreferences() {
        return new AlertSettings(this);
    }

    /**
     * The bytes of every file below dir.
     */
    public long getDirSize(File dir) {
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Deletes dir and all below it.
     */
    public void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }
}
