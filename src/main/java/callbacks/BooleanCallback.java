package callbacks;

/**
 * Told a yes/no result.
 */
public interface BooleanCallback {
    void onResult(boolean value);
}
