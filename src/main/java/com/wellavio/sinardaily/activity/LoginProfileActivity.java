package com.wellavio.sinardaily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.handlers.BackOrSubuhClickListener;

import com.wellavio.sinardaily.R;

/**
 * The signed-in reader's profile screen: its toolbar's back (BackOrSubuhClickListener kind 0). No
 * sign-in service stands behind it, so no reader is ever signed in and nothing opens it.
 */
public final class LoginProfileActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackOrSubuhClickListener(this, 0));
    }
}
