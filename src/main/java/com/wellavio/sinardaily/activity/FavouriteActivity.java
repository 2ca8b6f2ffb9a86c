package com.wellavio.sinardaily.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reader's bookmarks: the saved articles, listed through ui.adapter.FavouriteAdapter.
 */
public final class FavouriteActivity extends AppCompatActivity {
}
