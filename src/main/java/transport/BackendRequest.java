package transport;

import com.google.android.datatransport.Priority;

/** Where stored events go: the backend's name, the priority and the backend's extras (may be null). */
public final class BackendRequest {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    BackendRequest(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static BackendRequestBuilder builder() {
        BackendRequestBuilder builder = new BackendRequestBuilder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }
}
