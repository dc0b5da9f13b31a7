package screencapture;

import android.app.Activity;
import android.content.Intent;

import app.capture2.ScreenshotRequester;
import app.support.TaskHolder;

import com.instabug.library.internal.video.RequestPermissionActivity;

/**
 * Screen capture through MediaProjection while no grant is held: the user is asked
 * (RequestPermissionActivity), and the answer goes to the screenshot requester, which keeps the
 * grant and, when told to, captures for the task.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    public static void startCapture(Activity activity, boolean captureWhenGranted, TaskHolder task) {
        RequestPermissionActivity.resultListener = (resultCode, data) ->
                ScreenshotRequester.instance.onActivityResult(resultCode, data, captureWhenGranted, task);
        activity.startActivity(new Intent(activity, RequestPermissionActivity.class));
    }
}
