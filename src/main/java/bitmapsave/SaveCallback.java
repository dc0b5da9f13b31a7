package bitmapsave;

import android.net.Uri;

/** Told where a saved bitmap went, or why it could not be saved. */
public interface SaveCallback {
    void onBitmapSaved(Uri uri);

    void onError(Throwable error);
}
