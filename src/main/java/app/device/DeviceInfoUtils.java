package app.device;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Facts about the device and the app the SDK runs in.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** True on a large screen (tablets: the large or extra-large size class). */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getAppPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
