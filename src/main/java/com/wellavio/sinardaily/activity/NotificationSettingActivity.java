package com.wellavio.sinardaily.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Notification settings: push on or off, and pushes for the current location.
 */
public final class NotificationSettingActivity extends AppCompatActivity {
    /**
     * The request code under which LocationSearchActivity returns its address.
     */
    public final int locationRequestCode = 1;
}
