package callbacks;

/** Told the outcome of an upload: its response, or its error. */
public interface RequestCallbacks {
    void onSucceeded(Object value);

    void onFailed(Object value);
}
