/*
 * Stores bitmaps into entries of a caller-supplied map, with a base URL forced to end in "/", and
 * keeps the application context only when the callback is a View.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import app.dispatch5.BitmapEntry;

public final class BitmapCache {
    public static final Object LOCK = new Object();
    public final String baseUrl;
    public final Context context;
    public final Map entries;

    public BitmapCache(Drawable.Callback callback, String str, Map map) {
        // Null or empty stays as given; "img" becomes "img/", and "img/" is left unchanged.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str.concat("/");
        }
        this.baseUrl = str;
        this.entries = map;
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }

    public final void putBitmap(String str, Bitmap bitmap) {
        // The static LOCK serialises writes across every instance; the key must already map to a
        // BitmapEntry, or the assignment lands on null.
        synchronized (LOCK) {
            ((BitmapEntry) this.entries.get(str)).bitmap = bitmap;
        }
    }
}
