package device;

import android.os.Build;

/**
 * Whether this device supports direct report handling (API 21 and up).
 */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
