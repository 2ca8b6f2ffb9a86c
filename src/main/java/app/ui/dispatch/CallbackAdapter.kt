/*
 * Acts as one callback in three roles: a tab-title strategy, a breadcrumb source and a LiveData
 * observer whose branch depends on kind. Each role casts target to the type it needs. An adapter
 * must therefore be built with a target that matches its role, or the call fails with a
 * ClassCastException.
 */
package app.ui.dispatch

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.AnalyticsBridge
import app.callback.ActivityCallback
import app.model.Category
import app.model.SelnoLio
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.wellavio.sinardaily.SinarDailyApp
import com.wellavio.sinardaily.activity.MainActivity
import com.wellavio.sinardaily.activity.SelnoLioActivity
import com.wellavio.sinardaily.activity.SplashActivity

// Shared callback object; [kind] selects which behaviour onChanged runs, [target] is the captured object.
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : BreadcrumbSource, Observer<Any?>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Uses the category title at the tab's position, or an empty label when the list is shorter
     * than the tab count.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) { val categories = target as List<*>; tab.setText(if (categories.size > position) (categories.get(position) as Category).title else "") }

    /**
     * While holding the bridge's lock, the handler is also added to listeners if pendingListener
     * is still the disabled source. It is then always passed to the current pendingListener.
     */
    override fun registerBreadcrumbHandler(listener: BreadcrumbHandler?) { val bridge = target as AnalyticsBridge; synchronized(bridge) { if (bridge.pendingListener is DisabledBreadcrumbSource) { bridge.listeners.add(listener) }; bridge.pendingListener.registerBreadcrumbHandler(listener) } }

    /**
     * Any kind other than 4 expects a SplashActivity target and a category list; a null or empty
     * list does nothing.
     */
    override fun onChanged(t: Any?) { when (kind) {
            // For kind 4, a non-null value opens its article through openArticle with a
            // SelnoLioActivity intent. A null value shows a toast saying there is no more news.
            4 -> { val activity = target as SelnoLioActivity; val nextArticle = t as SelnoLio?; if (nextArticle != null) {
                val intent = Intent(activity, SelnoLioActivity::class.java)
                intent.putExtra("article", nextArticle.article)
                activity.openArticle(intent)
            } else {
                Toast.makeText(activity, "No more news.", Toast.LENGTH_LONG).show()
            }
            }
            else -> { val splashActivity = target as SplashActivity; val list = t as List<*>?; if (list != null && list.isNotEmpty() == true) { Log.e(splashActivity.tag, "All Category size : ${list.size}"); val showingAd = (splashActivity.application as SinarDailyApp).appOpenManager?.isShowingAd?.value
                                val showAdIfAvailable = showingAd == true
                                // If an app-open ad is showing, navigation is left to an
                                // ActivityCallback observing isShowingAd instead of starting
                                // MainActivity now.
                                if (showAdIfAvailable) {
                                    (splashActivity.application as SinarDailyApp).appOpenManager?.isShowingAd?.observe(splashActivity, ActivityCallback(splashActivity, 5))
                                } else {
                                    // Finishing the splash activity removes it from the back
                                    // stack, so Back from MainActivity does not return to it.
                                    splashActivity.startActivity(Intent(splashActivity, MainActivity::class.java)); splashActivity.finish()
                                }
                            }
                        }
        } }
}
