/*
 * Drives a screenshot request through the screen-capture service. onActivityResult keeps the
 * projection grant intent. startCapture stores the BitmapCallback and starts
 * ScreenshotCaptureService with that intent. Results come back through accept, which works because
 * the static initializer subscribes the single instance to ServiceRegistry. The callback field is
 * shared state: startCapture must run before a result arrives for it to be delivered, and a later
 * startCapture replaces the earlier callback.
 */
package app.capture2;

import app.core.ContextProvider;
import app.core.misc.ServiceRegistry;
import app.functional2.Consumer;
import app.screenshot.ScreenshotResult;
import app.support.TaskHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.instabug.library.screenshot.ScreenshotCaptureService;

public final class ScreenshotRequester implements Consumer {

    public static final ScreenshotRequester instance;

    static {
        ScreenshotRequester requester = new ScreenshotRequester();
        ServiceRegistry.getInstance().subscribe(requester);
        instance = requester;
    }

    public BitmapCallback callback;

    public Intent projectionIntent;

    public final void onActivityResult(int resultCode, Intent data, boolean success, TaskHolder taskHolder) {
        // -1 is Activity.RESULT_OK. A cancelled or empty result clears any earlier grant, so a
        // later capture starts the service with a null extra.
        if (resultCode == -1 && data != null) {
            this.projectionIntent = data;
        } else {
            this.projectionIntent = null;
        }

        if (success && taskHolder != null) {
            // The Handler is bound to the calling thread's looper. Capture starts 500 ms later
            // through a kind 0 WorkerTask, which calls startCapture.
            Handler handler = new Handler();
            handler.postDelayed(new WorkerTask(0, this, taskHolder), 500L);
        }

    }

    @Override
    public final void accept(Object result) {
        ScreenshotResult screenshotResult = (ScreenshotResult) result;

        BitmapCallback callback = this.callback;
        if (callback != null) {
            int status = screenshotResult.status;
            // Status 0 delivers a non-null bitmap and status 1 a non-null error; any other status,
            // or a missing value, reaches the callback not at all.
            if (status != 0) {
                if (status == 1) {
                    Throwable error = screenshotResult.error;
                    if (error != null) {
                        callback.onError(error);
                    }
                }
            } else {
                Bitmap bitmap = screenshotResult.bitmap;
                if (bitmap != null) {
                    callback.onBitmap(bitmap);
                }
            }
        }
    }

    /** Captures with the screen-capture grant already held (the kind 0 WorkerTask calls startCapture). */
    public final void requestCapture(TaskHolder taskHolder) {
        new WorkerTask(0, this, taskHolder).run();
    }

    public final void startCapture(BitmapCallback handler) {
        this.callback = handler;
        // Without a Context the callback is still replaced, but no service is started.
        Context context = ContextProvider.instance.getContext();
        if (context != null) {
            Intent projectionIntent = this.projectionIntent;
            int serviceFlag = ScreenshotCaptureService.e;
            Intent service = new Intent(context, ScreenshotCaptureService.class);
            service.putExtra("instabug.intent.extra.MEDIA_PROJ_INTENT", projectionIntent);
            context.startService(service);
        }

    }
}
