package app.collections;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

import settings.UserSetting;

/**
 * The user settings of the event-logging core (automatic event logging, codeless setup), kept in
 * the "com.facebook.sdk.USER_SETTINGS" preferences as {"value", "last_timestamp"} per key. A
 * setting changed before initialize() is stored by it; after, storeSetting writes it at once.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final FeatureFlags instance = INSTANCE;

    static final String PREFERENCES_NAME = "com.facebook.sdk.USER_SETTINGS";

    public static final UserSetting autoLogSetting = new UserSetting("auto_event_setup_enabled", true);
    // The codeless event setup switch; off unless set.
    public static final UserSetting flagStore = new UserSetting("com.facebook.sdk.CodelessSetupEnabled", false);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private FeatureFlags() {
    }

    /** Whether events are logged automatically. */
    public static boolean isEnabled() {
        INSTANCE.loadIfNecessary();
        return autoLogSetting.isEnabled();
    }

    /** Whether the settings are loaded and automatic logging is on (the monitors start only then). */
    public static boolean isActive() {
        return initialized.get() && autoLogSetting.isEnabled();
    }

    /** Loads the stored settings once, when the application context is known. */
    public void loadIfNecessary() {
        if (!initialized.get() && AppContextHolder.getApplicationContext() != null) {
            initialize();
        }
    }

    /** Reads each setting not set at run time from storage, and stores the ones that were set. */
    public void initialize() {
        SharedPreferences preferences = preferences();
        if (preferences == null || !initialized.compareAndSet(false, true)) {
            return;
        }
        for (UserSetting setting : new UserSetting[]{autoLogSetting, flagStore}) {
            if (setting.value != null) {
                storeSetting(setting);
                continue;
            }
            String stored = preferences.getString(setting.key, null);
            if (stored == null) {
                continue;
            }
            try {
                JSONObject json = new JSONObject(stored);
                setting.value = json.getBoolean("value");
                setting.settingsUpdatedAt = json.getLong("last_timestamp");
            } catch (JSONException ignored) {
                // An unreadable entry leaves the default in force.
            }
        }
    }

    public void storeSetting(UserSetting setting) {
        SharedPreferences preferences = preferences();
        if (preferences == null || setting.value == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("value", setting.value.booleanValue());
            json.put("last_timestamp", setting.settingsUpdatedAt);
            preferences.edit().putString(setting.key, json.toString()).apply();
        } catch (JSONException ignored) {
            // put never fails for a boolean and a long
        }
    }

    private static SharedPreferences preferences() {
        Context context = AppContextHolder.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
