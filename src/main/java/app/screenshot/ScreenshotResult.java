package app.screenshot;

import android.graphics.Bitmap;

/**
 * The outcome of a screen capture: status 0 with the bitmap, or status 1 with the error.
 */
public final class ScreenshotResult {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    public final int status;
    public final Bitmap bitmap;
    public final Throwable error;

    private ScreenshotResult(int status, Bitmap bitmap, Throwable error) {
        this.status = status;
        this.bitmap = bitmap;
        this.error = error;
    }

    public static ScreenshotResult success(Bitmap bitmap) {
        return new ScreenshotResult(SUCCESS, bitmap, null);
    }

    public static ScreenshotResult failure(Throwable error) {
        return new ScreenshotResult(FAILURE, null, error);
    }
}
