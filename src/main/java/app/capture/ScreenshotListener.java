package app.capture;

import android.net.Uri;

/**
 * Told when the user took a screenshot on the device: the screenshot's content Uri.
 */
public interface ScreenshotListener {
    void onScreenshot(Uri uri);
}
