// Stand-in for Firebase Messaging's bind request (minified w_2; not served): an intent handed to
// the messaging service (a) and the task finished once the service is done with it (b).
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class w_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public w_2(Intent intent) {
        this.a = intent;
    }
}
