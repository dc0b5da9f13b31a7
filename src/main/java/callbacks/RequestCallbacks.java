package callbacks;

/** Told the outcome of an upload: its response, or its error. */
public interface RequestCallbacks {
    void onSucceeded(Object value);

    void onFailed(Object value);

    /** An I/O error before any response; nothing to do by default. */
    default void onIoError(java.io.IOException error) {
    }

    /** The request finished (after onSucceeded or onFailed); nothing to do by default. */
    default void onDone() {
    }
}
