/*
 * A web view client for the search screen that takes over every url the page tries to load. For
 * urls with the news portal host, it pulls the redirect target out and sends it to the link
 * conversion API, and SearchResponseCallback handles the reply. All other urls open through
 * BrowserUtils. After each page loads, it hides the progress bar and clears the back history.
 */
package app.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellavio.sinardaily.network.ArticleApi;
import app.support.BrowserUtils;
import com.wellavio.sinardaily.activity.SearchActivity;
import binding.SearchBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.network.RetrofitBuilder;

import org.json.JSONObject;

public final class SearchWebViewClient extends WebViewClient {
    public final SearchActivity activity;

    public SearchWebViewClient(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(str, "url");
            if (StringsKt.contains(str, "newsportal.example", false)) {
                // Takes the target link out of the search result's redirect url
                String link = StringsKt.substringAfter(str, "q=", "");
                if (StringsKt.contains(link, "newsportal.example", false)) {
                    if (StringsKt.contains(link, "&sa=", false)) {
                        // Keeps only the part before the first "&sa="; for a redirect ending in
                        // q=X&sa=Y, link becomes X.
                        link = StringsKt.split(link, new String[]{"&sa="}, false, 0).get(0);
                    }
                    SearchBinding searchBinding = this.activity.binding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE; SearchResponseCallback hides the bar again when the reply
                    // or failure arrives.
                    searchBinding.progressBar.setVisibility(0);
                    SearchActivity searchActivity = this.activity;
                    JSONObject json = new JSONObject();
                    json.put("url", link);
                    ArticleApi api = (ArticleApi) new RetrofitBuilder().getApi().getValue();
                    String body = json.toString();
                    // The callback gets str, the whole original url, so a failed conversion opens
                    // that url rather than the extracted link.
                    api.convertLink(body).enqueue(new SearchResponseCallback(searchActivity, str));
                } else {
                    BrowserUtils.openUrl(this.activity, str);
                }
            } else {
                BrowserUtils.openUrl(this.activity, str);
            }
            // Returning true stops the web view from loading any of these urls itself.
            return true;
        } catch (Throwable thrown) {
            // Any throwable, such as a JSONException from put, leaves the method as it is, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        SearchBinding searchBinding = this.activity.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        searchBinding.progressBar.setVisibility(8);
        // Clearing history after every load means the web view has no earlier pages to go back to.
        webView.clearHistory();
        super.onPageFinished(webView, str);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
