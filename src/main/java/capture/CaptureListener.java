package capture;

import android.graphics.Bitmap;

/** Told the outcome of a screenshot capture. */
public interface CaptureListener {
    void onCaptureFailed(Throwable throwable);

    void onCaptured(Bitmap bitmap);
}
