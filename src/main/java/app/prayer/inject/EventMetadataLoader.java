/*
 * Loads events for a query and merges their stored metadata into each event's data. execute casts
 * target to EventRepository and asks its eventStore for the query's events, while transform casts
 * the same field to EventStore and does the work on a given SQLiteDatabase. transform first fills
 * the client limit with events of the query's own type, then tops up from each other EventType in
 * enum order. It then reads the matching event_metadata rows, which RowCollector groups into a map
 * keyed by event ID, and rebuilds each event that has metadata.
 */
package app.prayer.inject;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import persistence.Event;
import persistence.EventEntity;
import persistence.EventStore;
import rows.RowCollector;
import sync.DataSource;
import transport.EventData;
import transport.EventQuery;
import types.EventType;

public final class EventMetadataLoader implements DataSource.Callback, EventStore.Transformer {

    public final Object target;

    public final EventQuery eventQuery;

    public EventMetadataLoader(Object target, EventQuery eventQuery) {
        this.target = target;
        this.eventQuery = eventQuery;
    }

    @Override
    public Object execute() {
        EventRepository repository = (EventRepository) this.target;
        EventQuery eventQuery = this.eventQuery;
        return repository.eventStore.findEvents(eventQuery);
    }

    @Override
    public Object transform(Object obj) {
        EventStore store = (EventStore) this.target;
        EventQuery eventQuery = this.eventQuery;

        SQLiteDatabase db = (SQLiteDatabase) obj;

        List<Event> outList = store.queryEvents(db, eventQuery, store.client.getLimit());
        for (EventType value : EventType.values()) {
            if (value != eventQuery.getType()) {
                // Remaining room is the client limit minus the events gathered so far: with a
                // limit of 100 and 70 events of the query's own type, the next type may add 30,
                // and once room reaches 0 the loop stops.
                int limit = store.client.getLimit() - outList.size();
                if (limit > 0) {
                    outList.addAll(store.queryEvents(db, eventQuery.withType(value), limit));
                } else {
                    break;
                }
            }
        }
        HashMap map = new HashMap();
        // IDs are joined in list order with commas between them, so IDs 3, 7 and 9 give event_id
        // IN (3,7,9).
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < ((ArrayList) outList).size(); index++) {
            selection.append(outList.get(index).getId());
            if (index < outList.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        EventStore.readCursor(db.query("event_metadata", new String[] {"event_id", "name", "value"}, selection.toString(), null, null, null, null), new RowCollector(map, 1));
        ListIterator<Event> listIterator = outList.listIterator();
        while (listIterator.hasNext()) {
            Event event = listIterator.next();
            if (map.containsKey(event.getId())) {
                EventData.Builder builder = event.getData()
                        .toBuilder();
                for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(event.getId())) {
                    builder.putMetadata(metadata.name, metadata.value);
                }
                // set replaces the current element in place, keeping the list's order and size.
                listIterator.set(new EventEntity(event.getId(), event.getKey(), builder.build()));
            }
        }
        return outList;


    }
}
