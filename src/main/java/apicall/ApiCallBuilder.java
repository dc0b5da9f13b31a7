package apicall;

import com.google.android.gms.common.Feature;

/** Fields set by the caller, then {@link #build()}. A call without a body can't be built. */
public final class ApiCallBuilder {
    public Feature[] features;
    public ApiCall.RemoteCall call;
    public boolean autoResolveMissingFeatures = true;
    public int methodKey;

    public ApiCall build() {
        if (call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new ApiCall(features, call, autoResolveMissingFeatures, methodKey);
    }
}
