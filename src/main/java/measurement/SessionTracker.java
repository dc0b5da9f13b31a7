package measurement;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the analytics session state (last activity, pending start, session id, first referrer) in
 * preferences, and the event and user-property log a started session writes to. Its work runs on a
 * worker thread only.
 */
public class SessionTracker {

    /** A session expires after this long without activity. */
    public static final long SESSION_TIMEOUT_MS = 30L * 60L * 1000L;

    /** One stored long. */
    public static final class LongPref {
        private final SharedPreferences preferences;
        private final String key;

        LongPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    /** One stored flag. */
    public static final class BooleanPref {
        private final SharedPreferences preferences;
        private final String key;

        BooleanPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public boolean get() {
            return preferences.getBoolean(key, false);
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /** One stored string; unset reads as empty. */
    public static final class StringPref {
        private final SharedPreferences preferences;
        private final String key;

        StringPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, "");
        }

        public void set(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** The session state kept across process starts. */
    public static final class Prefs {
        public final LongPref lastActiveTime;
        public final BooleanPref sessionPending;
        public final LongPref sessionId;
        public final StringPref firstReferrer;

        Prefs(SharedPreferences preferences) {
            lastActiveTime = new LongPref(preferences, "last_pause_time");
            sessionPending = new BooleanPref(preferences, "start_new_session");
            sessionId = new LongPref(preferences, "session_id");
            firstReferrer = new StringPref(preferences, "first_referrer");
        }

        /** True once more than the session timeout has passed since the last activity. */
        public boolean isSessionExpired(long timeMillis) {
            return timeMillis - lastActiveTime.get() > SESSION_TIMEOUT_MS;
        }
    }

    /** A log channel of one level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }

    /** The tracker's log channels. */
    public static final class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel warning = new Channel(Log.WARN);
    }

    /** One logged event or user property, with its time and origin. */
    public static final class Entry {
        public final long timeMillis;
        public final String origin;
        public final String name;
        public final Object value;

        Entry(long timeMillis, String origin, String name, Object value) {
            this.timeMillis = timeMillis;
            this.origin = origin;
            this.name = name;
            this.value = value;
        }
    }

    /** Where a session's _s events and _sid user property go. */
    public static final class EventLogger {
        public final List<Entry> events = new CopyOnWriteArrayList<>();
        public final List<Entry> userProperties = new CopyOnWriteArrayList<>();

        public void logEvent(long timeMillis, Bundle params, String origin, String name) {
            events.add(new Entry(timeMillis, origin, name, params == null ? null : new Bundle(params)));
        }

        public void setUserProperty(long timeMillis, Object value, String origin, String name) {
            userProperties.add(new Entry(timeMillis, origin, name, value));
        }
    }

    public final MeasurementHost host;
    private final Prefs prefs;
    private final Logger logger = new Logger();
    private final EventLogger eventLogger = new EventLogger();
    private volatile boolean initialized;

    public SessionTracker(MeasurementHost host, SharedPreferences preferences) {
        this.host = host;
        this.prefs = new Prefs(preferences);
    }

    public void setInitialized() {
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Prefs prefs() {
        return prefs;
    }

    public Logger logger() {
        return logger;
    }

    public EventLogger eventLogger() {
        return eventLogger;
    }
}
