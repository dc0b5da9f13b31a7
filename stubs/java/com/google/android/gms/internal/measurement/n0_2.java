// Stand-in for a Play services measurement client task (minified n0_2; play-services-measurement is
// not served); kind 2 registers an event-listener proxy with the service once it is bound (here no
// service is bound, so there is nothing to register with).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class n0_2 implements Runnable {
    private final m0_2 client;
    private final k0_2 listener;
    private final int kind;

    public n0_2(m0_2 client, k0_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        m0_2.Service service = client.h;
        if (kind != 2 || service == null) {
            return;
        }
        try {
            service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w(client.a, "Failed to register event listener", e);
        }
    }
}
