// Stand-in for Firebase Messaging's notification-open logging step (minified u_2; not served):
// Firebase analytics is not served, so an opened notification is only logged here.
package com.google.firebase.messaging;

import android.content.Intent;
import android.util.Log;

public final class u_2 {
    private u_2() {
    }

    /** A notification was opened with this intent. */
    public static void a(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Log.d("FirebaseMessaging", "Notification opened: " + intent.getAction());
        }
    }
}
