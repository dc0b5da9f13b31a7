package screenshots;

import android.net.Uri;

/** Told the outcome of an extra screenshot for a chat. */
public interface ExtraScreenshotCallback {
    void onCaptured(Uri uri);

    void onCaptureFailed();
}
