package app.locator;

import android.content.Context;
import android.content.SharedPreferences;

import app.collections.AppContextHolder;

/**
 * Gives the diagnostics feature's configuration: its preferences (allow_list of SDK event keys),
 * null while the SDK has no context.
 */
public final class DiagnosticsLocator {
    public static final String PREFS = "instabug_diagnostics";

    private DiagnosticsLocator() {
    }

    public static Config getConfig() {
        Context context = AppContextHolder.getApplicationContext();
        return new Config(context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    /** The diagnostics configuration. */
    public static final class Config {
        public final SharedPreferences preferences;

        Config(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
