/*
 * Web view client whose shouldOverrideUrlLoading returns false for every URL, so clicked links
 * load inside the same WebView instead of being handed to another app.
 */
package app.viewholder;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DefaultWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
