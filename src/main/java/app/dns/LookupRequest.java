package app.dns;

/**
 * A host-name lookup in flight; future receives the addresses or the error.
 */
public final class LookupRequest {
    public final String host;
    public final Object future;

    public LookupRequest(String host, Object future) {
        this.host = host;
        this.future = future;
    }
}
