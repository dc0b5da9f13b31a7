/*
 * Wraps one private SharedPreferences file, opened by name at construction; reads fall back to the
 * given default, and writes use apply(), so later reads see them at once while the disk write
 * happens in the background.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A feature's stored settings (one preferences file per feature).
 */
public class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
