package sdkstate;

import android.content.Context;

import app.collections.AppContextHolder;

/**
 * The SDK's view of the running app: its context and its application id.
 */
public final class SdkState {
    private SdkState() {
    }

    public static Context applicationContext() {
        return AppContextHolder.getApplicationContext();
    }

    public static String applicationId() {
        return AppContextHolder.getApplicationId();
    }
}
