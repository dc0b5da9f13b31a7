// Stand-in for Play services measurement's SDK client (minified m0_2; play-services-measurement is not
// served): its log tag (a), the registered event listeners with their proxies (e), the measurement
// service it talks to (h; none is bound here, so it stays null), and its worker thread, where
// e(task) runs work that waits for the service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class m0_2 {
    /** The measurement service's side of listener registration. */
    public interface Service {
        void registerOnMeasurementEventListener(k0_2 listener) throws RemoteException;
    }

    public final String a = "FA";
    public final List<Pair<Object, k0_2>> e = new ArrayList<>();
    public volatile Service h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void e(Runnable task) {
        worker.execute(task);
    }
}
