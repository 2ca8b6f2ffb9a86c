/*
 * Checks the search screen against the BackendRule server. A submitted query loads that server's
 * search page into the result WebView, and the WebView's clients decide where each tapped link
 * opens. Article links are expected to start SelnoLioActivity with the Article as a Parcelable
 * extra. Other links and new-window requests should give an ACTION_VIEW intent for the browser.
 * The clear button resets the query and swaps the results for the hint.
 */
package com.wellavio.sinardaily.activity;

import static com.wellavio.sinardaily.BackendRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.model.Article;

import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.BackendRule;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

@RunWith(AppTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aQueryShowsItsResultsAndAnArticleResultOpensInTheApp() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Passing true submits the query, which is what loads the results URL.
        activity.binding.searchView.setQuery("flood", true);
        String results = shadowOf(activity.binding.resultList).getLastLoadedUrl();
        assertEquals(backend.backend.url() + "search?q=flood", results);
        assertEquals(View.VISIBLE, activity.binding.resultList.getVisibility());

        // the first result link of the page the WebView shows
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(new URL(results).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(link.find());
        WebViewClient client = shadowOf(activity.binding.resultList).getWebViewClient();
        // true means the WebView does not load the link itself and the activity handles it.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.resultList, link.group(1).replace("&amp;", "&")));
        // The article intent is not there right after the call, so until waits until the started
        // intent is non-null.
        Intent article = until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(SelnoLioActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(101, article.<Article>getParcelableExtra("article").getId());

        assertTrue(client.shouldOverrideUrlLoading(activity.binding.resultList, "https://www.example.org/page"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aLinkAskingForANewWindowOrAPortalLinkWithNoRedirectOpensInTheBrowser() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.searchView.setQuery("flood", true);
        WebView results = activity.binding.resultList;
        // The chrome client receives no message here, so the anchor's URL comes from this hit-test
        // result.
        shadowOf(results).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://www.example.org/tab"));
        assertTrue(shadowOf(results).getWebChromeClient().onCreateWindow(results, false, true, null));
        assertEquals(Uri.parse("https://www.example.org/tab"), shadowOf(activity).getNextStartedActivity().getData());

        // A portal link that the server gives no redirect for must leave the app just as an
        // outside link does.
        assertTrue(shadowOf(results).getWebViewClient().shouldOverrideUrlLoading(results, "https://newsportal.example/nation"));
        assertEquals(Uri.parse("https://newsportal.example/nation"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void clearEmptiesTheQueryAndHidesTheResults() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.searchView.setQuery("rail", true);
        assertEquals(View.VISIBLE, activity.binding.clearButton.getVisibility());

        // Clearing must also hide the results and bring back the hint, not only empty the text.
        activity.binding.clearButton.performClick();
        assertEquals("", activity.binding.searchView.getQuery().toString());
        assertEquals(View.GONE, activity.binding.resultList.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.searchHint.getVisibility());
    }
}
