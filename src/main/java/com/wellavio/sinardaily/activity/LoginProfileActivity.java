package com.wellavio.sinardaily.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The signed-in reader's profile screen. Nothing in the app opens it.
 */
public final class LoginProfileActivity extends AppCompatActivity {
}
