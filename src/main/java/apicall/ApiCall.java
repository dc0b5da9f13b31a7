package apicall;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One call to a services client: the features it needs, the body that completes its task, and
 * the method key it is reported under. Built with {@link #builder()}.
 */
public final class ApiCall {

    /** The body of a call. It completes the source with a result or an exception. */
    public interface RemoteCall {
        void run(Object client, TaskCompletionSource<Object> source) throws Exception;
    }

    public final Feature[] features;
    public final RemoteCall call;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    ApiCall(Feature[] features, RemoteCall call, boolean autoResolveMissingFeatures, int methodKey) {
        this.features = features;
        this.call = call;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    public static ApiCallBuilder builder() {
        return new ApiCallBuilder();
    }
}
