package app.prayer.inject;

import android.content.Context;

import java.util.concurrent.Executor;

import backends.EventDatabase;
import inject.Provider;
import persistence.EventClient;
import persistence.EventReader;
import sync.DataSource;
import time.Clock;
import time.SystemClockProvider;
import time.UptimeClockProvider;

/**
 * Each get() builds a new EventRepository, pulling every dependency from its provider at that
 * moment.
 */
public final class ServiceFactory implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<EventDatabase> storeProvider;

    public final Provider<EventClient> clientProvider;

    public final Provider<ReminderScheduler> configProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<DataSource> dbProvider;

    public final Provider<Clock> clockProvider;

    public final Provider<Clock> uptimeProvider;

    public final Provider<EventReader> readerProvider;

    public ServiceFactory(
            Provider contextProvider,
            Provider storeProvider,
            Provider clientProvider,
            Provider configProvider,
            Provider executorProvider,
            Provider dataSourceProvider,
            Provider entityClient) {
        // The two clocks are fixed singleton holders, not constructor arguments.
        SystemClockProvider systemClockProvider = SystemClockProvider.Holder.INSTANCE;
        UptimeClockProvider uptimeClockProvider = UptimeClockProvider.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.dbProvider = dataSourceProvider;
        this.clockProvider = systemClockProvider;
        this.uptimeProvider = uptimeClockProvider;
        this.readerProvider = entityClient;
    }

    @Override
    public Object get() {
        // Argument order must follow EventRepository's constructor. Both clocks are
        // Provider<Clock>, so swapping them would still compile.
        return new EventRepository(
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
