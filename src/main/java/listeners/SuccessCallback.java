package listeners;

/**
 * Told the result of a task that succeeded.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
