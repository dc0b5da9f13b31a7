// Stand-in for Firebase Cloud Messaging's token-request deduplicator (minified g_2; not served): the
// token requests in flight by key (b); a finished request's key is taken out so that the next
// request for it starts anew.
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

public final class g_2 {
    public final ArrayMap<String, Object> b = new ArrayMap<>();

    public g_2() {
    }

    /**
     * The start of the messaging service by binding to it (the fallback when starting it failed):
     * the stand-in has no service to bind to, so the task it gives is already done.
     */
    public static com.google.android.gms.tasks.Task<Void> a(android.content.Context context, android.content.Intent intent, boolean isHighPriority) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
