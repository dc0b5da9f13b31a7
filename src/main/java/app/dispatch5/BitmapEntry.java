package app.dispatch5;

import android.graphics.Bitmap;

/**
 * One image of an animation's image cache: the bitmap decoded for it, null until one is put.
 */
public final class BitmapEntry {
    public Bitmap bitmap;
}
