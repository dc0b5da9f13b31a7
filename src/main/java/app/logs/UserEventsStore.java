package app.logs;

import java.util.ArrayList;
import java.util.List;

/**
 * The user events logged in this run (name and time), the newest last; getEvents gives at most
 * limit of the newest.
 */
public final class UserEventsStore {
    private static final UserEventsStore INSTANCE = new UserEventsStore();
    private static final int MAX_EVENTS = 1000;

    private final List<Event> events = new ArrayList<>();

    private UserEventsStore() {
    }

    public static UserEventsStore getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String name) {
        events.add(new Event(name, System.currentTimeMillis()));
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    /** Logs events recorded elsewhere, keeping their own times. */
    public synchronized void record(eventmodels.EventRecord[] records) {
        for (eventmodels.EventRecord record : records) {
            events.add(new Event(record.key, record.timestamp));
        }
        while (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    public synchronized List<Event> getEvents(int limit) {
        int from = Math.max(0, events.size() - Math.max(0, limit));
        return new ArrayList<>(events.subList(from, events.size()));
    }

    /** One logged user event. */
    public static final class Event {
        public final String name;
        public final long timestamp;

        public Event(String name, long timestamp) {
            this.name = name;
            this.timestamp = timestamp;
        }
    }
}
