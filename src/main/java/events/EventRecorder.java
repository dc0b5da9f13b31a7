package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records app events per session: ready once the last session was processed and events are pending.
 */
public final class EventRecorder {
    public static final EventRecorder instance = new EventRecorder();
    public static volatile boolean ready;
    public static final List<Object> pendingA = new CopyOnWriteArrayList<>();
    public static final List<Object> pendingB = new CopyOnWriteArrayList<>();

    private EventRecorder() {
    }

    /** Takes a session's events into the pending lists. */
    public void process(Object session) {
        if (session instanceof Iterable) {
            for (Object event : (Iterable<?>) session) {
                pendingA.add(event);
            }
        } else if (session != null) {
            pendingB.add(session);
        }
    }
}
