/*
 * A stateless static helper whose one method builds a fresh array on each call, keeping the events
 * in list order.
 */
package app.serializers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.logs.UserEventsStore;

/**
 * Writes user events as a JSON array of {"event", "timestamp"}.
 */
public final class UserEventsSerializer {
    private UserEventsSerializer() {
    }

    /**
     * An empty list gives an empty array; a null list throws NullPointerException when the loop
     * starts.
     */
    public static JSONArray toJson(List<UserEventsStore.Event> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (UserEventsStore.Event event : events) {
            array.put(new JSONObject().put("event", event.name).put("timestamp", event.timestamp));
        }
        return array;
    }
}
