package app.compat;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * Platform calls that differ by API level, in one place: permission rationale and requests, the
 * notification service and whether notifications were refused.
 */
public final class PlatformCompat {
    /** The request code of permissions asked through requestPermissionsCompat. */
    public static final int PERMISSIONS_REQUEST_CODE = 1001;

    private PlatformCompat() {
    }

    public static boolean shouldShowCameraRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
    }

    public static boolean shouldShowRecordAudioRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_CODE);
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * True when the user refused notifications for good: from API 33 the permission is not granted
     * and no rationale is to be shown any more; before that, when notifications are switched off.
     */
    public static boolean isNotificationDenied(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            return ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && !manager.areNotificationsEnabled();
    }
}
