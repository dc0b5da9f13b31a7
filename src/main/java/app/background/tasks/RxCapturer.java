/*
 * Captures the activity synchronously with ScreenshotCapture, then reports either the failure or
 * the bitmap to the task.
 */
package app.background.tasks;

import android.app.Activity;
import android.graphics.Bitmap;

import app.di3.PreferenceFactory;
import app.session6.SessionStore;
import app.support.TaskHolder;
import screenshots.ScreenshotCapture;

import kotlin.Result;
import kotlin.ResultKt;

public final class RxCapturer implements Capturer {

    /**
     * Shared instance that CaptureFactory falls back to when no capture mode is chosen.
     */
    public static final RxCapturer INSTANCE = new RxCapturer();

    /**
     * blockingGet holds the calling thread until the screenshot finishes or fails. Any exception,
     * including a failed Bitmap cast, goes to task.onError, and a non-null bitmap goes to
     * task.onBitmap. A null bitmap without an error triggers neither callback.
     */
    @Override
    public void capture(Activity view, TaskHolder task) {
        Object result;
        try {
            Result.Companion resultFlag = Result.Companion;
            result = (Bitmap) ScreenshotCapture.capture(view, PreferenceFactory.captureOptions).blockingGet();
        } catch (Throwable th) {
            Result.Companion resultFlag2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            SessionStore.logVerbose("IBG-Core", "something went wrong while capturing screenshot using rxjava");
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            task.onError(error);
        }
        Bitmap bitmap = result instanceof Result.Failure ? null : (Bitmap) result;
        if (bitmap != null) {
            task.onBitmap(bitmap);
        }
    }
}
