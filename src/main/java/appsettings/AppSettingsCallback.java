package appsettings;

import android.app.Activity;

/**
 * The screen that asked for the app's settings (keys such as the map and OTP settings) and stores
 * them when they arrive.
 */
public class AppSettingsCallback {
    public final Activity activity;

    public AppSettingsCallback(Activity activity) {
        this.activity = activity;
    }
}
