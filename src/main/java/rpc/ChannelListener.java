package rpc;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Turns a messaging reply into its result: an "error" entry fails the task with that message.
 */
public final class ChannelListener {
    public static final Continuation<Bundle, Task<Bundle>> UNWRAP = task -> {
        Bundle reply = task.getResult();
        if (reply != null && reply.containsKey("error")) {
            return Tasks.forException(new IOException(reply.getString("error")));
        }
        return Tasks.forResult(reply);
    };

    private ChannelListener() {
    }
}
