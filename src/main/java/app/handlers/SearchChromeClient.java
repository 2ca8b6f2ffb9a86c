/*
 * A chrome client for the search screen's web view. A request for a new window never opens a web
 * view; it opens a link through BrowserUtils instead.
 */
package app.handlers;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.support.BrowserUtils;
import com.wellavio.sinardaily.activity.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchChromeClient extends WebChromeClient {
    public final SearchActivity activity;

    public SearchChromeClient(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        SearchActivity searchActivity = this.activity;
        // checkNotNull throws when no web view is passed.
        Intrinsics.checkNotNull(webView);
        // The link that asked for the window, or the page itself where no link did
        String link = webView.getHitTestResult().getExtra();
        BrowserUtils.openUrl(searchActivity, link != null ? link : webView.getUrl());
        // Returning true reports the window request as taken by the app; message is not used.
        return true;
    }
}
