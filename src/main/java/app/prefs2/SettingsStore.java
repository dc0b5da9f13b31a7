package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import app.collections.AppContextHolder;

/**
 * The SDK's stored settings (feature switches such as SDK_EVENTS), in its own preferences file;
 * null while the SDK has no context.
 */
public final class SettingsStore {
    public static final String PREFS = "instabug_settings";

    private final SharedPreferences preferences;

    private SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SettingsStore getInstance() {
        Context context = AppContextHolder.getApplicationContext();
        if (context == null) {
            return null;
        }
        return new SettingsStore(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
