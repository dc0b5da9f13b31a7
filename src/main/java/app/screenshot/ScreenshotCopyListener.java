/*
 * Receives the result of a PixelCopy request into an activity's bitmap. On success it may save the
 * screenshot, then schedules a dispatch task with the extras and hands the bitmap to the callback.
 * On failure it recycles the bitmap, logs the result code and reports an exception. The dispatch
 * task is scheduled on both paths.
 */
package app.screenshot;

import app.callbacks.CommonUtils;

import app.repro3.DispatchRunnable;

import app.session6.SessionStore;

import app.threads.ExecutorHandle;

import app.capture.ScreenshotCallback;

import app.concurrent.ConcurrentMapHelper;

import app.results.ResultCallback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.PixelCopy;

import java.util.HashMap;

public final class ScreenshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final Activity activity;

    public final Bitmap bitmap;

    /**
     * Typed as ResultCallback but cast to ScreenshotCallback at each use; the constructor only
     * accepts a ScreenshotCallback, so the casts hold.
     */
    public final ResultCallback callback;

    public final HashMap extras;

    public ScreenshotCopyListener(Activity activity, Bitmap bitmap, ScreenshotCallback callback, HashMap extras) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        // 0 is PixelCopy.SUCCESS; any other code is a failure.
        if (i == 0) {
            if (CommonUtils.getSharedInstance().saveScreenshotEnabled) {
                ConcurrentMapHelper.handleScreenshot(this.activity, this.bitmap);
            }
            ExecutorHandle.execute(new DispatchRunnable(this.extras, 6));
            ((ScreenshotCallback) this.callback).onSuccess(this.bitmap);
            return;
        }

        // Recycled before onError runs, so the callback must not use this bitmap afterwards.
        this.bitmap.recycle();
        String str = "Something went wrong while capturing screenshot using PixelCopy.request resultCode: " + i;
        SessionStore.logError("IBG-Core", str);
        ResultCallback resultCallback = this.callback;
        Exception exc = new Exception(str);
        ((ScreenshotCallback) resultCallback).onError(exc);
        ExecutorHandle.execute(new DispatchRunnable(this.extras, 6));
    }
}
