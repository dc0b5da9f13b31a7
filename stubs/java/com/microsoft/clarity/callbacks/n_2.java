// Stand-in for Clarity's screen capturer (minified n_2; Clarity is not served): keeps the activity
// whose screen it would capture. Captures nothing.
package com.microsoft.clarity.callbacks;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class n_2 {
    private WeakReference<Activity> activity = new WeakReference<>(null);

    /** The capturer's activity becomes this one. */
    public static void a(n_2 capturer, Activity activity) {
        capturer.activity = new WeakReference<>(activity);
    }
}
