package rpc;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;

/**
 * The one client of Play services' messaging service for the app: requests are numbered in order and
 * sent through the service's Rpc.
 */
public final class ActionRunnable {
    private static ActionRunnable instance;

    private final Rpc rpc;
    public int nextRequestId;

    private ActionRunnable(Context context) {
        this.rpc = new Rpc(context);
    }

    public static synchronized ActionRunnable getInstance(Context context) {
        if (instance == null) {
            instance = new ActionRunnable(context.getApplicationContext());
        }
        return instance;
    }

    /** Sends the request's data; the task gives the service's reply. */
    public Task<Bundle> send(RpcRequest request) {
        return rpc.send(request.data);
    }
}
