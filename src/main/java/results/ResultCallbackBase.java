package results;

/** Told whether an operation succeeded, with its result or its failure. */
public interface ResultCallbackBase {
    void onSucceeded(Object result);

    void onFailed(Object error);
}
