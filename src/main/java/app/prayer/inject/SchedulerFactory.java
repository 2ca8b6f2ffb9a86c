/*
 * Provider that builds a WorkInitializer from four injected providers, drawing a fresh value from
 * each on every get.
 */
package app.prayer.inject;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SchedulerFactory implements Provider {

    public final Provider<Executor> executorProvider;

    public final Provider<EventStore> storeProvider;

    public final Provider<WorkScheduler> configProvider;

    public final Provider<SynchronizationGuard> dbProvider;

    /**
     * Parameters are stored in order into the executor, store, config and db fields, which get
     * passes to newInstance in that same order.
     */
    public SchedulerFactory(
            Provider<Executor> executor,
            Provider<EventStore> clock,
            Provider<WorkScheduler> uptimeClock,
            Provider<SynchronizationGuard> logger) {
        this.executorProvider = executor;
        this.storeProvider = clock;
        this.configProvider = uptimeClock;
        this.dbProvider = logger;
    }

    @Override
    public Object get() {
        // This class caches nothing; any reuse of values depends on the injected providers.
        return WorkInitializer_Factory.newInstance(
                this.executorProvider.get(),
                this.storeProvider.get(),
                this.configProvider.get(),
                this.dbProvider.get());
    }
}
