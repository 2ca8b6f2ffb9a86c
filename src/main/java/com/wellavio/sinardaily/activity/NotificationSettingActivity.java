package com.wellavio.sinardaily.activity;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.handlers.LocationTokenListener;
import app.handlers.NavigationClick;
import app.handlers.ScreenClickListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.wellavio.sinardaily.R;

/**
 * Notification settings: push on or off, and pushes for the current location.
 */
public final class NotificationSettingActivity extends AppCompatActivity {
    /**
     * The request code under which LocationSearchActivity returns its address.
     */
    public final int locationRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout hosts NotificationSettingsFragment and LocationSettingsFragment.
        setContentView(R.layout.activity_notification_setting);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClick(this, 2));
        findViewById(R.id.tv_choose_location).setOnClickListener(new ScreenClickListener(this, 0));
    }

    /**
     * A chosen address registers the push token with its coordinates.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode && resultCode == RESULT_OK && data != null) {
            Address address = data.getParcelableExtra("address");
            if (address != null) {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new LocationTokenListener(address.getLatitude(), address.getLongitude()));
            }
        }
    }
}
