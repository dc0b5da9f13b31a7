package permissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * The notification permission (asked from API 33 on).
 */
public final class NotificationPermissions {
    private NotificationPermissions() {
    }

    /** True when the screen should explain why it asks for notifications before asking again. */
    public static boolean shouldShowNotificationRationale(Activity activity) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
    }
}
