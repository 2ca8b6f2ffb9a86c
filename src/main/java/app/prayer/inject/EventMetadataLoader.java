package app.prayer.inject;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * target is the EventStore when execute and transform run.
 */
public final class EventMetadataLoader implements SynchronizationGuard.CriticalSection {

    public final Object target;

    public final TransportContext eventQuery;

    public EventMetadataLoader(Object target, TransportContext eventQuery) {
        this.target = target;
        this.eventQuery = eventQuery;
    }

    @Override
    public Object execute() {
        EventStore repository = (EventStore) this.target;
        TransportContext eventQuery = this.eventQuery;
        return repository.loadBatch(eventQuery);
    }

    /**
     * obj is the open database. The steps of this load (loadEvents, the batch size in config,
     * tryWithCursor, Metadata and the metadata cursor lambda) are private to SQLiteEventStore, so
     * its public loadBatch runs them: events per priority up to the batch size, then each one's
     * metadata from event_metadata.
     */
    public Object transform(Object obj) {
        EventStore store = (EventStore) this.target;
        TransportContext eventQuery = this.eventQuery;

        return store.loadBatch(eventQuery);
    }
}
