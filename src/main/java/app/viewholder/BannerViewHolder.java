/*
 * Hosts a banner WebView in a RecyclerView row and acts on JSON messages that the page's script
 * passes to sendMessage. A "webview" action posts a height change to the UI thread. A "url" action
 * opens http(s) links through BrowserUtils, and a "category" action posts menu events on the
 * default EventBus. A JSON or number parse failure collapses the banner to 1px by reusing the
 * shared webViewParams object.
 */
package app.viewholder;

import app.support.BrowserUtils;
import app.support.OpenSubMenuEvent;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellavio.sinardaily.R;

import org.greenrobot.eventbus.EventBus;

import events.OpenMenuEvent;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * A {@link RecyclerView.ViewHolder} that represents a banner item cell.
 * <p>
 * The banner's JavaScript sends JSON messages to {@link #sendMessage(String)}.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {

    /**
     * The WebView instance for banner ad.
     */
    public final WebView webView;

    /**
     * The {@link ViewGroup.LayoutParams} of {@link #webView}.
     * <p>The height of this webview is initially 1px.
     */
    public final ViewGroup.LayoutParams webViewParams;

    /**
     * Caller context
     */
    public final Context context;


    public BannerViewHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;

        webView = itemView.findViewById(R.id.webview_banner);
        webViewParams = webView.getLayoutParams();
        // The banner stays nearly invisible until a "webview" message supplies a height; later
        // resizes reuse this same params object.
        webViewParams.height = 1; // set min height
        webView.setLayoutParams(webViewParams);
    }



    //region WebView JavascriptInterface implementation

    @JavascriptInterface
    public void sendMessage(String message) {
        if (message == null)
            return;

        // getString and getJSONObject throw JSONException when a key is missing. For example,
        // {"action":"url"} with no "meta" lands in the collapse handler below.
        try {
            JSONObject jsonObject = new JSONObject(message);
            String action = jsonObject.getString("action");
            JSONObject meta = jsonObject.getJSONObject("meta");

            if (StringsKt.equals(action, "webview", true)) {
                String heightWebView = meta.getString("height");
                double height = Double.parseDouble(heightWebView);
                // JavascriptInterface calls arrive off the UI thread, so the resize is posted to
                // the WebView. For example, {"action":"webview","meta":{"height":"250"}} posts
                // 250.0.
                webView.post(new AdHeightUpdater(height, this));

            } else if (StringsKt.equals(action, "url", true)) {
                // open a web url in built-in browser
                String url = meta.getString("url");
                // Links with any other scheme are silently ignored.
                if (isWebUrl(url)) {
                    BrowserUtils.openUrl(context, url);
                }

            } else if (StringsKt.equals(action, "category", true)) {
                boolean sectionEmpty = !meta.has("section") || meta.getString("section").isEmpty();
                if (!sectionEmpty) {
                    // sections are recognised but not acted on
                    String section = meta.getString("section");
                    if (StringsKt.equals(section, "news", true)) {
                    } else if (StringsKt.equals(section, "video", true)) {

                    } else if (StringsKt.equals(section, "reports", true)) {
                    } else if (StringsKt.equals(section, "saved", true)) {
                    }
                }

                // A non-empty menu_parent other than "0" opens that parent menu, plus its submenu
                // when menu_id is non-empty. It then returns so the fallback below never fires.
                // For example, parent "5" and id "12" post OpenMenuEvent("5") then
                // OpenSubMenuEvent("5","12").
                if (meta.has("menu_parent")) {
                    String menuParent = meta.getString("menu_parent");
                    if (!menuParent.isEmpty() && !meta.getString("menu_parent").equals("0")) {
                        menuParent = meta.getString("menu_parent");
                        EventBus.getDefault().post(new OpenMenuEvent(context, menuParent));

                        if (meta.has("menu_id") && !meta.getString("menu_id").isEmpty()) {
                            String menuId = meta.getString("menu_id");
                            EventBus.getDefault().post(new OpenSubMenuEvent(context, menuParent, menuId));
                            return;
                        }
                        return;
                    }
                }
                // Reached only when menu_parent is absent, empty or "0"; menu_id alone then names
                // the menu to open.
                if (meta.has("menu_id") && !meta.getString("menu_id").isEmpty()) {
                    String menuId = meta.getString("menu_id");
                    EventBus.getDefault().post(new OpenMenuEvent(context, menuId));
                }
            }
        } catch (JSONException e) {
            // collapse the banner on a malformed message
            webViewParams.height = 1;
            // The collapse is posted like the resize so the layout change runs on the UI thread.
            webView.post(() -> webView.setLayoutParams(webViewParams));
        } catch (NumberFormatException e) {
            // collapse the banner on a malformed height
            webViewParams.height = 1;
            webView.post(() -> webView.setLayoutParams(webViewParams));
        }
    }

    /**
     * Relative strings parse to a null scheme, which equalsIgnoreCase treats as no match.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    //endregion
}
