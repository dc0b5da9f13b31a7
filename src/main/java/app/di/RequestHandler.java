package app.di;

/**
 * A handler of the SDK's outgoing work (reports, events, prefetches) that the settings and the
 * service factory hand around. Also a kind-tagged holder of one value (the operator source of a
 * pipeline stage, a Play services API connection), as its (value, kind) callers make it.
 */
public class RequestHandler {
    public Object value;
    public final int kind;

    public RequestHandler() {
        this(null, 0);
    }

    public RequestHandler(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
