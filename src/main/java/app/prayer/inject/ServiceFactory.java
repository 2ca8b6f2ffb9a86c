/*
 * Provider that assembles an Uploader from injected parts plus two clocks it creates itself. Each
 * get call reads every provider and constructs a new Uploader, so this class holds no built
 * instance.
 */
package app.prayer.inject;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<BackendRegistry> storeProvider;

    public final Provider<EventStore> clientProvider;

    public final Provider<WorkScheduler> configProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<SynchronizationGuard> dbProvider;

    public final Provider<Clock> clockProvider;

    public final Provider<Clock> uptimeProvider;

    public final Provider<ClientHealthMetricsStore> readerProvider;

    /**
     * Takes seven providers but fills nine fields: the event clock and uptime clock providers come
     * from the TimeModule factories rather than from callers.
     */
    public ServiceFactory(
            Provider contextProvider,
            Provider storeProvider,
            Provider clientProvider,
            Provider configProvider,
            Provider executorProvider,
            Provider dataSourceProvider,
            Provider entityClient) {
        TimeModule_EventClockFactory systemClockProvider = TimeModule_EventClockFactory.create();
        TimeModule_UptimeClockFactory uptimeClockProvider = TimeModule_UptimeClockFactory.create();
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        // dataSourceProvider fills the SynchronizationGuard slot and entityClient fills the
        // ClientHealthMetricsStore slot, going by the field types.
        this.dbProvider = dataSourceProvider;
        this.clockProvider = systemClockProvider;
        this.uptimeProvider = uptimeClockProvider;
        this.readerProvider = entityClient;
    }

    @Override
    public Object get() {
        // Arguments follow Uploader's constructor order: context, backend registry, event store,
        // work scheduler, executor, guard, event clock, uptime clock and metrics store; the two
        // Clock fields share a type, so swapping them would still compile.
        return new Uploader(
                this.contextProvider.get(),
                this.storeProvider.get(),
                this.clientProvider.get(),
                this.configProvider.get(),
                this.executorProvider.get(),
                this.dbProvider.get(),
                this.clockProvider.get(),
                this.uptimeProvider.get(),
                this.readerProvider.get());
    }
}
