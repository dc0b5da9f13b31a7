package future;

/** Told the error a result failed with. */
public interface ErrorCallback {
    void onError(Exception error) throws Exception;
}
