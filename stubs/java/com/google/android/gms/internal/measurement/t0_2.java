// Stand-in for a Play services measurement client operation (minified t0_2; not served): operation 5 answers the
// receiver with this installation's analytics id; any other gives an empty answer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class t0_2 implements Runnable {
    private final zzdf client;
    private final Y receiver;
    private final int operation;

    public t0_2(zzdf client, Y receiver, int operation) {
        this.client = client;
        this.receiver = receiver;
        this.operation = operation;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        if (operation == 5) {
            answer.putString("r", client.appInstanceId);
        }
        receiver.a(answer);
    }
}
