package app.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user attributes a report carries (key to value). checkKey says whether a key may be used:
 * 0 when it may, 1 when it is empty or reserved (starts with "IBG").
 */
public final class UserAttributes {
    public static final int KEY_OK = 0;
    public static final int KEY_INVALID = 1;
    private static final Map<String, String> ATTRIBUTES = new ConcurrentHashMap<>();

    private UserAttributes() {
    }

    public static int checkKey(String key) {
        if (key == null || key.trim().isEmpty() || key.startsWith("IBG")) {
            return KEY_INVALID;
        }
        return KEY_OK;
    }

    public static void set(String key, String value) {
        if (checkKey(key) == KEY_OK && value != null) {
            ATTRIBUTES.put(key, value);
        }
    }

    public static String get(String key) {
        return key == null ? null : ATTRIBUTES.get(key);
    }

    public static Map<String, String> getAll() {
        return new HashMap<>(ATTRIBUTES);
    }
}
