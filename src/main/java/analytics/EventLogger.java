package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's plain event log: a screen logs a named event (no parameters); the events of this run
 * are kept in order (events).
 */
public final class EventLogger {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private EventLogger() {
    }

    public static void logEvent(String eventName) {
        if (eventName == null) {
            return;
        }
        events.add(eventName);
        Log.d("EventLogger", eventName);
    }
}
