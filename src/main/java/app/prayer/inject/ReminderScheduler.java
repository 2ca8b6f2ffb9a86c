/*
 * Schedules work for a transport context at a given attempt, optionally forced.
 */
package app.prayer.inject;

import com.google.android.datatransport.runtime.TransportContext;

public interface ReminderScheduler {

    void schedule(TransportContext event, int attempt);

    void scheduleForced(TransportContext event, int attempt, boolean forced);
}
