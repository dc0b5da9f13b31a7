/*
 * Collects a backend request's fields; build refuses to run until backendName and priority are
 * both set, while extras may stay null.
 */
package transport;

import com.google.android.datatransport.Priority;

public final class BackendRequestBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public BackendRequestBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public BackendRequest build() {
        if (backendName == null || priority == null) {
            // Example: with neither set, the message reads "Missing required properties:
            // backendName priority".
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new BackendRequest(backendName, priority, extras);
    }
}
