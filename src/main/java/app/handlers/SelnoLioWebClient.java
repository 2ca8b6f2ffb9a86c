/*
 * Drives the article WebView of SelnoLioActivity. It shows the binding's loading animation when a
 * page starts and hides it when an article resource has content or the page finishes, clearing
 * WebView history at those points. Taps on links to another article on the expected domain are
 * parsed for their id and opened in a new SelnoLioActivity through openArticle. Every other URL is
 * passed to BrowserUtils.openUrl and kept out of the WebView.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.model.Article;
import app.support.BrowserUtils;
import binding.ArticleDetailBinding;
import com.wellavio.sinardaily.activity.SelnoLioActivity;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * SelnoLioWebClient
 *
 * web client for the article webview
 *
 * @see com.wellavio.sinardaily.activity.SelnoLioActivity
 */
public final class SelnoLioWebClient extends WebViewClient {

    public final SelnoLioActivity activity;

    public SelnoLioWebClient(SelnoLioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        // The inner if is the body of this one, so the animation is hidden early only for
        // article-page resources once the page has some height. A content height of 0 leaves it
        // showing until onPageFinished.
        if(StringsKt.contains(url,"mobile-article",false))
        if(view.getContentHeight() > 0) {

            ArticleDetailBinding binding = activity.binding;
            binding.animation.setVisibility(View.GONE);
        }
        // Runs on every resource load regardless of the checks above, so the WebView keeps no back
        // history.
        view.clearHistory();
    }

   @Override
    public final void onPageFinished(WebView view, String url) {

        ArticleDetailBinding binding = activity.binding;
        binding.animation.setVisibility(View.GONE);
        view.clearHistory();

        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        ArticleDetailBinding binding = activity.binding;
        // Made visible on every page start and hidden again by the two callbacks above.
        binding.animation.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading( WebView view,  String url) {
        Log.e(activity.tag,"HERE  :: " + url);

        // All three substrings must be present; the matching is case-sensitive.
        if((url.contains("mobile-article")) //link
                && (url.contains("sinardaily")) //domain
                && (url.contains("articleid="))) {

            // Splitting on "articleid=" with limit 0 (no limit) puts the text after the marker at
            // index 1. For example "...mobile-article?articleid=123&x=1" gives "123&x=1", and the
            // split on "&" below trims it to "123".
            List<String> result = StringsKt.split(url, new String[]
                    {"articleid="}, false, 0);

            if(!result.isEmpty()) {
                String id;
                if (StringsKt.contains(result.get(1), "&", false))
                    id = StringsKt.split(result.get(1), new String[]{"&"}, false, 0)
                            .get(0);
                 else {
                    id = result.get(1);
                }
                try {
                    // A non-numeric id throws NumberFormatException, which is caught and logged,
                    // so no new screen opens.
                    Article article = new Article(Long.parseLong(id),
                            url, 2044);
                    Intent intent = new Intent(activity,
                            SelnoLioActivity.class);
                    intent.putExtra("article", article);
                    intent.putExtra("isClickFromRelatedNews", true);
                    activity.openArticle(intent);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // Returning false lets the WebView also load this article URL itself after openArticle
            // has been called.
            return false;
        }

        // Returning true stops the WebView from loading the URL, since BrowserUtils now handles
        // it.
        BrowserUtils.openUrl(activity,url);
        return true;
    }
}
