package app.analytics;

import java.util.ArrayList;

import v7.y_2;

public final class AnalyticsBridge {
    public volatile z7.b_2 pendingListener;
    public volatile y7.a_2 analyticsListener;
    public final ArrayList listeners;

    /**
     * Starts with placeholder listeners; ActivityEventHandler kind 0 replaces them once the
     * analytics provider resolves.
     */
    public AnalyticsBridge(s8.a_2<t7.a_2> analyticsDeferred) {
        z7.c_2 nopAnalyticsDeferredProxy = new z7.c_2();
        z.d_2 noopAnalyticsListener = new z.d_2();
        this.pendingListener = nopAnalyticsDeferredProxy;
        // Entries here are replayed under a lock on this bridge when the real listener is
        // installed.
        this.listeners = new ArrayList();
        this.analyticsListener = noopAnalyticsListener;

        ActivityEventHandler updateBridgeListenersCallback = new ActivityEventHandler(
                this, 0);

        ((y_2) analyticsDeferred).a(updateBridgeListenersCallback);
    }
}
