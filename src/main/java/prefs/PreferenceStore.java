/*
 * Writes the splash screen's settings into the APP_PREFS file as strings through one helper, and
 * the OTP flag as a boolean into its own file. A null context skips the write, and every write is
 * applied asynchronously.
 */
package prefs;

import android.content.Context;

/**
 * Saves the settings the splash screen receives, in the app's preference files (the same files and
 * keys AppPreferences reads where it has them).
 */
public final class PreferenceStore {
    public static final String APP_PREFS = "com.telvavia.phone.advice";
    public static final String OTP_PREFS = "SET_OTP_firebase";

    private PreferenceStore() {
    }

    /**
     * SharedPreferences treats a null value as removing the key, so clearing a setting goes
     * through this helper too.
     */
    private static void putString(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static void setCountryId(Context context, Object countryId) {
        // Any object is saved as its String.valueOf text, so 91 is saved as "91", while null stays
        // null.
        putString(context, "countryid", countryId == null ? null : String.valueOf(countryId));
    }

    public static void setAccessToken(Context context, String accessToken) {
        putString(context, "accesstoken", accessToken);
    }

    public static void setLocationIqKey(Context context, String key) {
        putString(context, "locationiqkey", key);
    }

    public static void setGoogleApiKey(Context context, String key) {
        putString(context, "goolgeapikey", key);
    }

    public static void setFirebaseOtp(Context context, boolean enabled) {
        if (context != null) {
            // The file name is also used as the key of the flag.
            context.getSharedPreferences(OTP_PREFS, Context.MODE_PRIVATE).edit().putBoolean(OTP_PREFS, enabled).apply();
        }
    }
}
