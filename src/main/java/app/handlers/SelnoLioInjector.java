/*
 * Listener that performs the one-time Hilt injection of SelnoLioActivity. It casts the base's
 * generated component to ArticleEntryPoint and calls injectArticle.
 */
package app.handlers;

import com.wellavio.sinardaily.activity.SelnoLioActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects SelnoLioActivity the first time it is called.
 */
public final class SelnoLioInjector implements OnContextAvailableListener {

    public final SelnoLioActivityBase activity;

    public SelnoLioInjector(SelnoLioActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SelnoLioActivityBase base = activity;
        // The flag is flipped before the component is fetched, so a second onContextAvailable call
        // returns without injecting again.
        if (!base.injected) {
            base.injected = true;
            ArticleEntryPoint entryPoint = (ArticleEntryPoint) base.generatedComponent();
            // Throws ClassCastException unless this base is a SelnoLioActivity.
            SelnoLioActivity selnoLioActivity = (SelnoLioActivity) base;
            entryPoint.injectArticle();
        }
    }
}
