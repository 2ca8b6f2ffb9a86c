package app.prayer.inject;

import transport.EventQuery;

/**
 * Callers in this package pass attempt 1 when scheduling at startup.
 */
public interface ReminderScheduler {

    void schedule(EventQuery event, int attempt);

    void scheduleForced(EventQuery event, int attempt, boolean forced);
}
