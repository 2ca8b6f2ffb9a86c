/*
 * Listener that performs the one-time Hilt injection of MainActivity. It casts the base's
 * generated component to MainEntryPoint and calls onInjected.
 */
package app.handlers;

import com.wellavio.sinardaily.activity.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects MainActivity the first time it is called.
 */
public final class MainInjector implements OnContextAvailableListener {

    public final MainActivityBase activity;

    public MainInjector(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivityBase base = activity;
        // The flag is set before the component is touched, so repeated context callbacks do
        // nothing.
        if (!base.injected) {
            base.injected = true;
            MainEntryPoint entryPoint = (MainEntryPoint) base.generatedComponent();
            MainActivity mainActivity = (MainActivity) base;
            entryPoint.onInjected();
        }
    }
}
