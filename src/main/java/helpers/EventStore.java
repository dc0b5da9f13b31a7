/*
 * Queues events in order until takeAll drains them as one batch.
 */
package helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Events waiting to be uploaded, in order.
 */
public class EventStore {
    private final List<Object> events = new ArrayList<>();

    public synchronized void add(Object event) {
        events.add(event);
    }

    /**
     * Copy and clear share one lock, so an add made meanwhile joins the next batch.
     */
    public synchronized List<Object> takeAll() {
        List<Object> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }
}
