/*
 * Checks the article screen, SelnoLioActivity, opened with an Article extra, as a listing card
 * hands it on. It loads the article's mobile URL, toggles the toolbar bookmark, and routes links:
 * other article pages open again in the app, and anything else goes out through an intent. open
 * builds the activity from that intent, and bookmarkIcon reads the toolbar icon's resource id,
 * which the bookmark assertions compare.
 */
package com.wellavio.sinardaily.activity;

import static com.wellavio.sinardaily.BackendRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;

import app.model.Article;

import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.BackendRule;
import com.wellavio.sinardaily.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SelnoLioActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Article 101 of the stand-in, as a listing card hands it on. */
    private static final Article ARTICLE = new Article(101, "https://sinardaily.newsportal.example/mobile-article/flood-relief-centres-open?articleid=101",
            "2024-06-26 08:00:00", "Flood relief centres open in three states", "", "post",
            "https://newsportal.example/news/flood-relief-centres-open", "", "", "50", "false");

    private static SelnoLioActivity open(Article article) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelnoLioActivity.class).putExtra("article", article);
        return Robolectric.buildActivity(SelnoLioActivity.class, intent).setup().get();
    }

    private static int bookmarkIcon(SelnoLioActivity activity) {
        // The resource id the bookmark menu icon was created from shows the bookmark state.
        return shadowOf(activity.binding.toolbar.getMenu().findItem(R.id.action_bookmark).getIcon()).getCreatedFromResId();
    }

    @Test
    public void opensTheArticlePageAndKeepsItsBookmark() throws Exception {
        SelnoLioActivity activity = open(ARTICLE);
        assertEquals(ARTICLE.getMobileUrl(), shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals(R.drawable.ic_round_bookmark_border_24, bookmarkIcon(activity));

        // Runs the toolbar's menu handler as a tap on the bookmark would.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_bookmark, 0);
        until(() -> bookmarkIcon(activity) == R.drawable.ic_baseline_bookmark_24);
        LiveData<Article> stored = activity.getFavouriteViewModel().getRepository().database.favouriteDao().observeById(101);
        // Room's LiveData queries only while it has an active observer, so an empty observer is
        // attached before waiting for the stored row.
        stored.observeForever(article -> { });
        until(() -> stored.getValue() != null);
        // opened again, the article shows as bookmarked from favourite_tbl
        SelnoLioActivity again = open(ARTICLE);
        // bookmarked is set asynchronously from the stored row, so the test waits for it before
        // checking the icon.
        until(() -> again.bookmarked);
        assertEquals(R.drawable.ic_baseline_bookmark_24, bookmarkIcon(again));
    }

    @Test
    public void aLinkToAnotherArticleOpensInTheAppAnyOtherInTheBrowser() {
        SelnoLioActivity activity = open(ARTICLE);
        WebViewClient client = shadowOf(activity.binding.webView).getWebViewClient();

        // For an in-app article link the call returns false, and SelnoLioActivity still starts.
        // The new Article's id 102 comes from the articleid query parameter.
        assertFalse(client.shouldOverrideUrlLoading(activity.binding.webView,
                "https://sinardaily.newsportal.example/mobile-article/new-rail-link-cuts-commute?articleid=102"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelnoLioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.<Article>getParcelableExtra("article").getId());

        // Any other link returns true and goes out as an ACTION_VIEW intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, "https://www.example.org/page"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.org/page"), browser.getData());
    }

    @Test
    public void aSoundCloudAppLinkInAPopupOpensTheApp() {
        SelnoLioActivity activity = open(ARTICLE);
        WebView page = activity.binding.webView;
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        // The WebViewTransport in message.obj is how onCreateWindow hands back the popup WebView
        // it creates.
        message.obj = page.new WebViewTransport();
        shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, message);
        WebView popup = ((WebView.WebViewTransport) message.obj).getWebView();

        // The intent-scheme URI is parsed so that its package names the target app and its scheme
        // replaces intent in the data URI.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup,
                "intent://soundcloud.com/tracks/123#Intent;scheme=soundcloud;package=com.soundcloud.android;end"));
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soundcloud.android", app.getPackage());
        assertEquals(Uri.parse("soundcloud://soundcloud.com/tracks/123"), app.getData());
    }
}
