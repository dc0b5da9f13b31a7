package app.tracking;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra logs the app adds to every report (key to text); collect gives them as JSON, null when
 * none.
 */
public final class StateExtras {
    private static final Map<String, String> EXTRAS = new ConcurrentHashMap<>();

    private StateExtras() {
    }

    public static void put(String key, String value) {
        EXTRAS.put(key, value);
    }

    public static String collect() {
        return EXTRAS.isEmpty() ? null : new JSONObject(EXTRAS).toString();
    }
}
