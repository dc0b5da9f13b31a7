/*
 * Turns the reply Bundle of a finished messaging task into a token string: it tries
 * "registration_id" and then "unregistered", and ends any other reply in an IOException.
 */
package continuations;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Reads a messaging reply: its "registration_id" (or "unregistered"); an "error" entry or no token
 * throws IOException. kind names the request.
 */
public final class RpcContinuation implements Continuation<Bundle, String> {
    private final int kind;
    private final Object rpc;
    private final Bundle extras;
    private final boolean retried;

    public RpcContinuation(int kind, Object rpc, Bundle extras, boolean retried) {
        this.kind = kind;
        this.rpc = rpc;
        this.extras = extras;
        this.retried = retried;
    }

    @Override
    public String then(Task<Bundle> task) throws Exception {
        // An IOException the task failed with is rethrown as it is; other task failures come
        // wrapped in RuntimeExecutionException.
        Bundle reply = task.getResult(IOException.class);
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = reply.getString("registration_id");
        // A token is returned even when the reply also has an "error" entry.
        if (token != null) {
            return token;
        }
        String unregistered = reply.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = reply.getString("error");
        // A reply with neither key nor "error" gets the same message as a missing reply.
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
