package decoding;

/**
 * Told how a decode ended: the error, or the decoded result (one of them is null).
 */
public interface ResultTarget {
    void onResult(Exception error, Object result);
}
