package screenshot;

import android.graphics.Bitmap;

/** Told the screenshot that was taken, or why none could be. */
public interface ScreenshotCallback {
    void onCaptured(Bitmap bitmap);

    void onError(Throwable throwable);

    default void onScreenshotError(Throwable throwable) {
        onError(throwable);
    }
}
