/*
 * Turns WebView requests for new windows into full-screen dialogs held by the activity, and also
 * shows full-screen video in a dialog. onCreateWindow creates a child WebView, stores its dialog
 * in activity.popupDialog and installs an ArticleUrlClient that calls back into onCloseWindow.
 * onCloseWindow then dismisses whatever dialog that field currently holds. Video works the same
 * way through activity.fullScreenVideoDialog, which onShowCustomView sets and onHideCustomView
 * dismisses.
 */
package app.handlers

import android.app.Dialog
import android.os.Message
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import com.wellavio.sinardaily.R
import com.wellavio.sinardaily.activity.SelnoLioActivity

class SelnoLioChromeClient(val activity: SelnoLioActivity) : WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        val dialoga: Dialog? = activity.popupDialog
        if (dialoga != null) {
            dialoga.dismiss()
        }
        super.onCloseWindow(window)
    }

    override fun onCreateWindow(view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message): Boolean {
        // The child gets JavaScript, DOM storage, multi-window support and third-party cookies, so
        // login popups that rely on these can work. Returning true tells WebView that a window was
        // created.
        val childView = WebView(activity)
        childView.settings.javaScriptEnabled = true
        childView.settings.domStorageEnabled = true
        childView.settings.setSupportMultipleWindows(true)
        childView.isVerticalScrollBarEnabled = false
        childView.isHorizontalScrollBarEnabled = false
        childView.webChromeClient = this
        var layoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        childView.layoutParams = layoutParams
        CookieManager.getInstance().setAcceptThirdPartyCookies(childView, true)
        childView.webViewClient = ArticleUrlClient(activity, this)
        // A second popup replaces the stored reference, so onCloseWindow only dismisses the newest
        // dialog.
        activity.popupDialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        activity.popupDialog!!.setContentView(childView)
        activity.popupDialog!!.show()
        // The transport must receive the child WebView before sendToTarget, or the opener has
        // nothing to load the new window into.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = childView
        resultMsg.sendToTarget()
        return true
    }

    override fun onHideCustomView() {
        // Dismisses only a dialog that is still showing, so a repeated hide call does nothing.
        if (activity.fullScreenVideoDialog != null && activity.fullScreenVideoDialog!!.isShowing) {
            activity.fullScreenVideoDialog!!.dismiss()
        }
        super.onHideCustomView()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        activity.fullScreenVideoDialog = Dialog(activity, R.style.VideoFullScreenDialogStyle)
        // A null custom view throws here, after the dialog has been created but before it is
        // shown.
        activity.fullScreenVideoDialog!!.setContentView(view!!)
        activity.fullScreenVideoDialog!!.show()
    }
}
