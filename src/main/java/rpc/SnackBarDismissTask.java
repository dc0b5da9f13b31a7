package rpc;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;

import metadata.GmsMetadata;

/**
 * The older messaging route: requests go through Play services' Rpc directly; requestCounter numbers
 * them across the app.
 */
public final class SnackBarDismissTask {
    public static int requestCounter;

    public final Context context;
    public final GmsMetadata metadata;
    private final Rpc rpc;

    public SnackBarDismissTask(Context context) {
        this.context = context;
        this.metadata = new GmsMetadata(context);
        this.rpc = new Rpc(context);
    }

    public Task<Bundle> sendRequest(Bundle extras) {
        return rpc.send(extras);
    }
}
