package com.wellavio.sinardaily.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.handlers.BackOrSubuhClickListener;
import app.handlers.SearchChromeClient;
import app.handlers.SearchSyurukClickListener;
import app.handlers.SearchWebViewClient;
import app.network.RetrofitBuilder;

import binding.SearchBinding;

import com.wellavio.sinardaily.R;

/**
 * Searching the news: a query and its results page. The page is the backend's "search" on the
 * REST client's base URL (the setting sinardaily.baseUrl).
 */
public final class SearchActivity extends AppCompatActivity {
    public SearchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_search, null, false);
        setContentView(root);
        binding = new SearchBinding(root, root.findViewById(R.id.back_button), root.findViewById(R.id.clear_button),
                root.findViewById(R.id.progress_bar), root.findViewById(R.id.result_list), root.findViewById(R.id.search_hint),
                root.findViewById(R.id.search_view));
        binding.backButton.setOnClickListener(new BackOrSubuhClickListener(this, 1));
        binding.clearButton.setOnClickListener(new SearchSyurukClickListener(this, 2));
        WebSettings settings = binding.resultList.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        binding.resultList.setWebViewClient(new SearchWebViewClient(this));
        binding.resultList.setWebChromeClient(new SearchChromeClient(this));
        binding.searchView.setIconified(false);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                binding.searchHint.setVisibility(View.GONE);
                binding.resultList.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.resultList.loadUrl(new RetrofitBuilder().getRetrofit().baseUrl().newBuilder("search")
                        .addQueryParameter("q", query).build().toString());
                binding.searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                binding.clearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                binding.searchHint.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
                return true;
            }
        });
    }
}
