// Stand-in for Clarity's activity tracker (minified r_2; Clarity is not served): the activity it
// watches and the callbacks told of each activity it is given. Records nothing.
package com.microsoft.clarity.i;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class r_2 {
    private WeakReference<Activity> current = new WeakReference<>(null);
    private final List<Function1<Activity, ?>> callbacks = new ArrayList<>();

    /** The tracker watches this activity; its callbacks are told of it. */
    public static void a(r_2 tracker, Activity activity) {
        tracker.current = new WeakReference<>(activity);
        for (Function1<Activity, ?> callback : new ArrayList<>(tracker.callbacks)) {
            callback.invoke(activity);
        }
    }

    /** The callback is told of each activity from now on, and of the current one at once. */
    @SuppressWarnings("unchecked")
    public static void a(r_2 tracker, Function1<?, ?> callback) {
        Function1<Activity, ?> c = (Function1<Activity, ?>) callback;
        tracker.callbacks.add(c);
        Activity activity = tracker.current.get();
        if (activity != null) {
            c.invoke(activity);
        }
    }
}
