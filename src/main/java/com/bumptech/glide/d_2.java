package com.bumptech.glide;

import android.content.Context;
import android.os.Bundle;

import app.analytics.FacebookEvent;
import app.eventlog.FacebookEventLogger;

/**
 * The reporter the Yogi Mall screens send their Facebook app events through (f: event, context,
 * parameters). The screens import it under this name; it is the app's own code, not Glide's.
 */
public final class d_2 {
    private d_2() {
    }

    public static void f(FacebookEvent event, Context context, Bundle params) {
        if (event == null || context == null) {
            return;
        }
        new FacebookEventLogger(context, null).logEvent(params, event.name);
    }

    // SDK screens: dp sizes to pixels
    /** The pixels of dp density-independent pixels on the context's display, rounded down. */
    public static int e(Context context, float dp) {
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
