package app.capture;

import android.graphics.Bitmap;

import app.results.ResultCallback;

/**
 * Told the screenshot that was captured, or why none could be.
 */
public interface ScreenshotCallback extends ResultCallback {
    void onSuccess(Bitmap bitmap);

    void onError(Throwable error);
}
