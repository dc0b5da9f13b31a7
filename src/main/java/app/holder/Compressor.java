package app.holder;

import android.content.Context;
import android.content.SharedPreferences;

import app.channel.sync.PreferencesStore;

/**
 * Holder of the SDK's core settings, kept in the "instabug" preferences. It exists once the SDK
 * build has opened it (init); until then getInstance returns null and callers skip their reads
 * and writes.
 */
public final class Compressor {
    private static volatile Compressor instance;

    /** The core store; preferences and store are the same object. */
    public final PreferencesStore preferences;
    public final PreferencesStore store;
    public final SharedPreferences.Editor editor;

    private Compressor(PreferencesStore preferences) {
        this.preferences = preferences;
        this.store = preferences;
        this.editor = preferences.editor;
    }

    /** Opens the core settings; later calls keep the first holder. */
    public static synchronized Compressor init(Context context) {
        if (instance == null) {
            instance = new Compressor(new PreferencesStore(context.getApplicationContext(), PreferencesStore.CORE_PREFS));
        }
        return instance;
    }

    public static Compressor getInstance() {
        return instance;
    }

    public static Compressor current() {
        return instance;
    }

    public static Compressor v() {
        return instance;
    }

    /** Whether the feature stored under key is on; defaultValue when nothing is stored. */
    public boolean n(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Drops the value stored under key. */
    public void o(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Drops the stored availability of the feature, so its default applies again. */
    public void m(String feature) {
        preferences.edit().remove(feature).apply();
    }
}
