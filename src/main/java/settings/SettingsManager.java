package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import appfeatures.FeaturesCache;

/**
 * The SDK's settings: first run, session count and the cached features state, in its preferences.
 * They are opened on the application context (or the one given to init); without one, the first run is
 * now and the count 0.
 */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private static volatile SharedPreferences preferences;
    private static volatile FeaturesCache featuresCache;

    private SettingsManager() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("instabug_settings", Context.MODE_PRIVATE);
        if (!preferences.contains("ib_first_run_at")) {
            preferences.edit().putLong("ib_first_run_at", System.currentTimeMillis()).apply();
        }
    }

    private static SharedPreferences prefs() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            Context context = app.collections.AppContextHolder.getApplicationContext();
            if (context != null) {
                init(context);
                prefs = preferences;
            }
        }
        return prefs;
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static Date getFirstRunDate() {
        SharedPreferences prefs = prefs();
        return new Date(prefs == null ? System.currentTimeMillis() : prefs.getLong("ib_first_run_at", System.currentTimeMillis()));
    }

    public static int getSessionCount() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt("ib_sessions_count", 0);
    }

    // As a count preference: the session count
    public int getCount() {
        return getSessionCount();
    }

    public static void incrementSessionCount() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt("ib_sessions_count", prefs.getInt("ib_sessions_count", 0) + 1).apply();
        }
    }

    public static FeaturesCache getFeaturesCache() {
        return featuresCache;
    }

    public static void setFeaturesCache(FeaturesCache cache) {
        featuresCache = cache;
    }
}
