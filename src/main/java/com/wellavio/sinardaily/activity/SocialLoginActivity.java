package com.wellavio.sinardaily.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sign-in screen. Nothing in the app opens it.
 */
public final class SocialLoginActivity extends AppCompatActivity {
}
