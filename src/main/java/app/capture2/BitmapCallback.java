/*
 * Callback for a capture result: a Bitmap on success, or the Throwable that stopped it.
 */
package app.capture2;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onError(Throwable error);

    void onBitmap(Bitmap bitmap);
}
