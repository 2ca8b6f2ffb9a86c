/*
 * Keeps placeholder analytics listeners, a no-op breadcrumb source and an unavailable event
 * logger, until the deferred AnalyticsConnector becomes available. The constructor hands a kind-0
 * ActivityEventHandler to whenAvailable, and its handle method copies the queued breadcrumb
 * handlers and replaces both volatile fields under this object's lock.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class AnalyticsBridge {
    public volatile BreadcrumbSource pendingListener;
    public volatile AnalyticsEventLogger analyticsListener;
    /**
     * Breadcrumb handlers collected before the connector arrives. ActivityEventHandler.handle
     * copies them into the real receiver while holding this object's lock.
     */
    public final ArrayList listeners;

    public AnalyticsBridge(Deferred<AnalyticsConnector> analyticsDeferred) {
        DisabledBreadcrumbSource nopAnalyticsDeferredProxy = new DisabledBreadcrumbSource();
        UnavailableAnalyticsEventLogger noopAnalyticsListener = new UnavailableAnalyticsEventLogger();
        this.pendingListener = nopAnalyticsDeferredProxy;
        this.listeners = new ArrayList();
        this.analyticsListener = noopAnalyticsListener;

        ActivityEventHandler updateBridgeListenersCallback = new ActivityEventHandler(
                this, 0);

        analyticsDeferred.whenAvailable(updateBridgeListenersCallback);
    }
}
