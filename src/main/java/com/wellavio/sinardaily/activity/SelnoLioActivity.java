package com.wellavio.sinardaily.activity;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import app.handlers.SelnoLioActivityBase;
import app.model.Article;

import binding.ArticleDetailBinding;

import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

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

    public FavouriteViewModel getFavouriteViewModel() {
        return new ViewModelProvider(this).get(FavouriteViewModel.class);
    }

    /**
     * Shows another article: intent is for this screen, with the extra "article".
     */
    public void openArticle(Intent intent) {
    }
}
