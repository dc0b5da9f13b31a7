// Stand-in for Play services measurement's client (zzdf, FirebaseAnalytics' a_2; not served): runs the operations
// queued on it (e), in order, on the caller's thread; it knows this installation's analytics id.
package com.google.android.gms.internal.measurement;

public final class zzdf {
    public final String appInstanceId;

    public zzdf(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public synchronized void e(Runnable operation) {
        operation.run();
    }
}
