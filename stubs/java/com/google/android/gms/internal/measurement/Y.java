// Stand-in for Play services measurement's result receiver (minified Y; not served): an operation hands it a
// bundle (a); n0 waits up to the given milliseconds for it and gives its "r" string (null when none came in time).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Y {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    public void a(Bundle bundle) {
        result = bundle;
        done.countDown();
    }

    public String n0(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        Bundle bundle = result;
        return bundle == null ? null : bundle.getString("r");
    }
}
