package requests;

/** Told the outcome of one request: its result, or its error. */
public interface RequestCallbacks<T, E> {
    void onSucceeded(T result);

    void onFailed(E error);
}
