package support;

import android.content.Context;

import apicall.ApiCall;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A client that runs {@link ApiCall}s in this process: the call's body gets this client and a
 * fresh task source, and its task is returned. A body that throws fails the task.
 */
public abstract class ChannelType {
    public final Context appContext;
    public final GoogleApiAvailabilityLight apiAvailability;

    protected ChannelType(Context context, GoogleApiAvailabilityLight apiAvailability) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.apiAvailability = apiAvailability;
    }

    /** Mode 0 reads, 1 writes; both run the call at once here. */
    public Task<Object> execute(int mode, ApiCall call) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        try {
            call.call.run(this, source);
        } catch (Exception e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
