package com.instabug.library.util;

import android.graphics.Bitmap;

/** Stand-in for the bug-report SDK's bitmap helper (not served): the callback its loads answer. */
public final class BitmapUtils {

    /** Told the loaded bitmap, or that it could not be loaded. */
    public interface OnBitmapReady {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailedToLoad();
    }

    private BitmapUtils() {
    }
}
