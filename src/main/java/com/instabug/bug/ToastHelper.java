package com.instabug.bug;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper of the minified app code: a string resource of one context shown as a toast on another.
 */
public final class ToastHelper {

    private ToastHelper() {}

    /** Shows the text of resId (read from the first context) as a toast of that length on the second. */
    public static void show(Context resources, int resId, Context context, int duration) {
        Toast.makeText(context, resources.getString(resId), duration).show();
    }
}
