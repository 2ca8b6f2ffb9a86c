package com.wellavio.sinardaily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.handlers.ActivityClick;

import com.wellavio.sinardaily.R;

/**
 * The sign-in screen, opened by the drawer header's avatar: its toolbar's back (ActivityClick kind
 * 2). No sign-in service stands behind it, so it shows the signed-out state.
 */
public final class SocialLoginActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new ActivityClick(this, 2));
    }
}
