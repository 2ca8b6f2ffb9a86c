package com.wellavio.sinardaily.activity;

import androidx.appcompat.app.AppCompatActivity;

import binding.SearchBinding;

/**
 * Searching the news: a query and its results page.
 */
public final class SearchActivity extends AppCompatActivity {
    public SearchBinding binding;
}
