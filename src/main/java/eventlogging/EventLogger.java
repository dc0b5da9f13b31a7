package eventlogging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Logs app events (a name with its parameters) for the app's analytics; the events of this run
 * are kept in order (events).
 */
public class EventLogger {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public final Context context;
    public final String applicationId;

    public EventLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public void logEvent(Bundle parameters, String eventName) {
        if (eventName == null) {
            return;
        }
        events.add(eventName);
        Log.d("EventLogger", eventName + (parameters == null ? "" : " " + parameters));
    }
}
