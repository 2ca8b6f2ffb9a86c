/*
 * Routes each URL that a popup WebView tries to load: SoundCloud intent links go to an installed
 * app, Facebook login and popup-closing pages stay in the popup, and other URLs go to
 * BrowserUtils.openUrl or raise a toast. Whenever it handles a URL itself, it calls onCloseWindow
 * on the shared chrome client, which dismisses the activity's popup dialog.
 */
package app.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.support.BrowserUtils
import com.wellavio.sinardaily.activity.SelnoLioActivity

class ArticleUrlClient(private val activity: SelnoLioActivity, chromeClient: SelnoLioChromeClient) : WebViewClient() {

    private val chromeClient: SelnoLioChromeClient

    init {
        this.chromeClient = chromeClient
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("intent://") && url.contains("soundcloud")) {
            try {
                view.context.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "SoundCloud 未安装", Toast.LENGTH_LONG).show()
            }
            chromeClient.onCloseWindow(view)
            return true
        }
        if (url.contains("facebook")) {
            // Returning false lets the popup load the page itself, so a URL containing facebook
            // and login stays inside the dialog.
            if (url.contains("login")) {
                return false
            }
            if (url.contains("close_popup.php")) {
                return false
            }
            BrowserUtils.openUrl(activity, url)
            chromeClient.onCloseWindow(view)
            return true
        }
        // The thanks page is treated as a finished form: it is never loaded, only confirmed by a
        // toast.
        if (url.contains("menu/thanks.html")) {
            Toast.makeText(activity, "Submitted", Toast.LENGTH_LONG).show()
            chromeClient.onCloseWindow(view)
            return true
        }
        if (url.contains("addtoany") && url.contains("whatsapp")) {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ex: ActivityNotFoundException) {
                BrowserUtils.openUrl(activity, url)
            }
            chromeClient.onCloseWindow(view)
            return true
        }
        // Any URL not matched above leaves the popup the same way.
        BrowserUtils.openUrl(activity, url)
        chromeClient.onCloseWindow(view)
        return true
    }
}
