package flags;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide feature switch of the SDK, kept in the "instabug_feature_flags" preferences. The
 * Application initializes it once, before the SDK build is queued. The switch is off until a
 * response turns it on, and a failed request turns it off again. Named values (such as encoded
 * images) are read from the same preferences with {@link #lookup(String)}.
 */
public final class FeatureFlags {
    public static final String PREFS_NAME = "instabug_feature_flags";
    static final String KEY_ENABLED = "ib_feature_flags_enabled";

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private static volatile SharedPreferences preferences;
    private static volatile boolean enabled;

    private FeatureFlags() {
    }

    /** The stored value of one flag: flag tells whether a value is stored, value holds its bytes. */
    public static final class Entry {
        public final boolean flag;
        public final Object value;

        Entry(boolean flag, Object value) {
            this.flag = flag;
            this.value = value;
        }
    }

    /** Loads the stored switch. Only the first call has any effect. */
    public static void initialize(Application application) {
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences = prefs;
        enabled = prefs.getBoolean(KEY_ENABLED, false);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Sets the switch, and stores it when the flags are initialized. */
    public static void setEnabled(boolean value) {
        enabled = value;
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ENABLED, value).apply();
        }
    }

    /**
     * The value stored under key, Base64-decoded. Before initialization, or with nothing (or
     * nothing decodable) stored, the entry's flag is false and its value null.
     */
    public static Entry lookup(String key) {
        SharedPreferences prefs = preferences;
        String stored = prefs == null ? null : prefs.getString(key, null);
        if (stored == null) {
            return new Entry(false, null);
        }
        try {
            return new Entry(true, Base64.decode(stored, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return new Entry(false, null);
        }
    }
}
