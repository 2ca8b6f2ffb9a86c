package app.prayer.inject;

import java.util.concurrent.Executor;

import inject.Provider;
import persistence.EventClient;
import sync.DataSource;

/**
 * Each get() builds a new EventScheduler. Parameters fill the fields by position: clock goes to
 * storeProvider, uptimeClock to configProvider and logger to dbProvider.
 */
public final class SchedulerFactory implements Provider {

    public final Provider<Executor> executorProvider;

    public final Provider<EventClient> storeProvider;

    public final Provider<ReminderScheduler> configProvider;

    public final Provider<DataSource> dbProvider;

    public SchedulerFactory(
            Provider<Executor> executor,
            Provider<EventClient> clock,
            Provider<ReminderScheduler> uptimeClock,
            Provider<DataSource> logger) {
        this.executorProvider = executor;
        this.storeProvider = clock;
        this.configProvider = uptimeClock;
        this.dbProvider = logger;
    }

    @Override
    public Object get() {
        return new EventScheduler(
                this.executorProvider.get(),
                this.storeProvider.get(),
                this.configProvider.get(),
                this.dbProvider.get());
    }
}
