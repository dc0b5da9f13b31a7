package api;

/**
 * A POST request whose client the connection manager keeps under its request id while it runs.
 */
public interface TrackedRequest {
    String getRequestId();
}
