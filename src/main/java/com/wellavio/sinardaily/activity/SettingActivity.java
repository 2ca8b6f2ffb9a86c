/*
 * Builds the settings screen from a layout inflated by hand and first shows each saved choice in
 * its control. Only after that does it attach the listeners that react to changes. Every read goes
 * through getPreferences, which wraps the one SharedPreferences file named after the package.
 * getDirSize and deleteDir walk a directory tree recursively, children before their parent.
 */
package com.wellavio.sinardaily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CacheAsarClickListener;
import app.handlers.CompactModeCheckListener;
import app.handlers.ScreenClickListener;
import app.handlers.SiteBackZohorClickListener;
import app.handlers.ThemeModeCheckListener;

import binding.SettingsBinding;

import com.wellavio.sinardaily.R;

import java.io.File;

import location.AlertSettings;

/**
 * Settings: theme, compact rows, text size, the cache, notifications.
 */
public final class SettingActivity extends AppCompatActivity {
    public SettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only while the root element of activity_settings is a RelativeLayout.
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // The views are handed over by position, so their order must match the parameters of the
        // SettingsBinding constructor.
        binding = new SettingsBinding(root, root.findViewById(R.id.radio_day), root.findViewById(R.id.radio_group),
                root.findViewById(R.id.radio_night), root.findViewById(R.id.radio_system), root.findViewById(R.id.switch_compact),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tv_text_size), root.findViewById(R.id.tv_notification));
        setContentView(root);
        binding.toolbar.setNavigationOnClickListener(new SiteBackZohorClickListener(this, 1));
        // The saved choices are shown before the listeners are set, so showing them saves nothing.
        String themeMode = getPreferences().getString("PREF_KEY_THEME_MODE");
        // Any other value checks the third button, including an unset key, which getString returns
        // as null. Comparing from the literal keeps null from throwing.
        if ("DAY_MODE".equals(themeMode)) {
            binding.radioFirst.setChecked(true);
        } else if ("NIGHT_MODE".equals(themeMode)) {
            binding.radioSecond.setChecked(true);
        } else {
            binding.radioThird.setChecked(true);
        }
        binding.radioGroup.setOnCheckedChangeListener(new ThemeModeCheckListener(this));
        // The switch is on unless the stored type is exactly "LARGE_MODE". An unset key (null)
        // also leaves it on.
        binding.switchToggle.setChecked(!"LARGE_MODE".equals(getPreferences().getString("COMPACT_MODE_TYPE")));
        binding.switchToggle.setOnCheckedChangeListener(new CompactModeCheckListener(this));
        binding.labelFirst.setOnClickListener(new ScreenClickListener(this, 1));
        binding.labelSecond.setOnClickListener(view -> startActivity(new Intent(this, NotificationSettingActivity.class)));
        // The clear-cache view is not part of the binding, so it is looked up in the root
        // directly.
        root.findViewById(R.id.tv_clear_cache).setOnClickListener(new CacheAsarClickListener(this, 1));
    }

    /**
     * Each call builds a new AlertSettings, but all of them read and write the same package-named
     * preferences file, so what one writes the next one sees.
     */
    public AlertSettings getPreferences() {
        return new AlertSettings(this);
    }

    /**
     * The bytes of every file below dir.
     */
    public long getDirSize(File dir) {
        // Subdirectories add their own totals recursively, and the directory entries themselves
        // add nothing. For example, a 100-byte file plus a subfolder holding 50 bytes gives 150.
        // listFiles returns null for a plain file or an unreadable directory, which then counts as
        // 0.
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
        // Contents are deleted before the directory itself because File.delete removes only an
        // empty directory. For a plain file, listFiles gives null, so only the file itself is
        // deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }
}
