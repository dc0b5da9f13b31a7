package network;

/** Told the outcome of a request: its response, or its error. */
public interface RequestCallbacks {
    void onSucceeded(Object response);

    void onFailed(Object error);
}
