package apmsettings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The performance-monitoring switches, as stored in the "instabug_apm" preferences: whether the
 * feature is available to the account, enabled, and screen loading available; sdkSettings reads
 * the SDK-side switches (UI_LOADING_SDK_ENABLED, UI_TRACE_SDK_ENABLED, ...) from the same file.
 * Everything is off until it is stored.
 */
public class ApmSettings {

    /** Reads one SDK switch; an unset switch reads false. */
    public static final class SdkSettingsReader {
        private final SharedPreferences preferences;

        SdkSettingsReader(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public Object read(String key) {
            return preferences != null && preferences.getBoolean(key, false);
        }
    }

    public final SharedPreferences preferences;
    public final SdkSettingsReader sdkSettings;

    public ApmSettings(Context context) {
        this(context == null ? null : context.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE));
    }

    public ApmSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.sdkSettings = new SdkSettingsReader(preferences);
    }

    public boolean isFeatureAvailable() {
        return preferences != null && preferences.getBoolean("APM_FEATURE_AVAILABLE", false);
    }

    public boolean isApmEnabled() {
        return preferences != null && preferences.getBoolean("APM_ENABLED", false);
    }

    public boolean isScreenLoadingAvailable() {
        return preferences != null && preferences.getBoolean("SCREEN_LOADING_AVAILABLE", false);
    }
}
