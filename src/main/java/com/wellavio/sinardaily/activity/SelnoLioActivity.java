package com.wellavio.sinardaily.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ActivityEventHandler;
import app.handlers.SearchSyurukClickListener;
import app.handlers.SelnoLioActivityBase;
import app.handlers.SelnoLioChromeClient;
import app.handlers.SelnoLioObserver;
import app.handlers.SelnoLioWebClient;
import app.model.Article;
import app.model.Favourite;
import app.splash.CheckIsFavouriteContinuation;
import app.ui.dispatch.CallbackAdapter;

import binding.ArticleDetailBinding;

import com.google.android.material.snackbar.Snackbar;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.SinarDailyApp;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;
import com.wellavio.sinardaily.viewmodel.SelnoLioViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The article screen: the article's page in a WebView, with bookmark and share. It opens with the
 * extra "article" (and "isActionPush" from a notification, "isClickFromRelatedNews" from a link).
 */
public final class SelnoLioActivity extends SelnoLioActivityBase {
    public static int requestId;
    public final String tag = SelnoLioActivity.class.getSimpleName();
    public ArticleDetailBinding binding;
    public Article article;
    public boolean bookmarked;
    public Dialog dialog;
    public Dialog popupDialog;
    public Dialog fullScreenVideoDialog;
    // the article with its title and web address, for share and bookmark
    private LiveData<Article> details;

    public FavouriteViewModel getFavouriteViewModel() {
        return new ViewModelProvider(this).get(FavouriteViewModel.class);
    }

    public SelnoLioViewModel getViewModel() {
        return new ViewModelProvider(this).get(SelnoLioViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_article_detail, null, false);
        setContentView(root);
        binding = new ArticleDetailBinding(root, root.findViewById(R.id.container), root.findViewById(R.id.fab_add),
                root.findViewById(R.id.fab_share), root.findViewById(R.id.image), root.findViewById(R.id.animation),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.web_view));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new SearchSyurukClickListener(this, 1));

        article = getIntent().getParcelableExtra("article");
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setTextZoom(Math.round(textSize() * 100 / 16));
        binding.webView.setWebViewClient(new SelnoLioWebClient(this));
        binding.webView.setWebChromeClient(new SelnoLioChromeClient(this));
        binding.webView.loadUrl(article.getMobileUrl());

        FavouriteViewModel favouriteViewModel = getFavouriteViewModel();
        favouriteViewModel.getArticleData().observe(this, new ActivityEventHandler(this, 3));
        BuildersKt.launch(ViewModelKt.getViewModelScope(favouriteViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new CheckIsFavouriteContinuation(favouriteViewModel, article.getId(), null));
        details = getViewModel().getArticle(article);
        binding.fabShare.setOnClickListener(view -> share());
        binding.fabAdd.setOnClickListener(view -> getViewModel().getNextArticle(article.getId()).observe(this, new CallbackAdapter(this, 4)));
    }

    /**
     * The saved text size (TEXT_SIZE_VALUE_V2, as CustomTextView reads it): levels 1-5 from
     * text_size_min, 6 is text_size_max, else 16.
     */
    private float textSize() {
        int level = SinarDailyApp.preferences.getInt("TEXT_SIZE_VALUE_V2");
        String size = SinarDailyApp.preferences.getString(level == 6 ? "text_size_max" : "text_size_min");
        try {
            return level == 6 ? Float.parseFloat(size) : 1 <= level && level < 6 ? (level - 1) * 1.6f + Float.parseFloat(size) : 16f;
        } catch (RuntimeException e) {
            // no size setting, or not a number
            return 16f;
        }
    }

    private void share() {
        dialog = new Dialog(this);
        dialog.setContentView(new ProgressBar(this));
        dialog.show();
        details.observe(this, new SelnoLioObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article, menu);
        menu.findItem(R.id.action_bookmark).setIcon(bookmarked ? R.drawable.ic_baseline_bookmark_24 : R.drawable.ic_round_bookmark_border_24);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
        } else if (item.getItemId() == R.id.action_bookmark) {
            if (bookmarked) {
                getFavouriteViewModel().deleteFavourite(article.getId());
            } else {
                getFavouriteViewModel().insertFavourite(new Favourite(details.getValue() != null ? details.getValue() : article));
                Snackbar.make(binding.webView, getString(R.string.fav_success_save), Snackbar.LENGTH_LONG).show();
            }
            bookmarked = !bookmarked;
            invalidateOptionsMenu();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Shows another article: intent is for this screen, with the extra "article".
     */
    public void openArticle(Intent intent) {
        startActivity(intent);
        finish();
    }
}
