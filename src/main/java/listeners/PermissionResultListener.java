package listeners;

/** Told when a request for a permission (or a task waiting on one) is cancelled or fails. */
public interface PermissionResultListener {
    void onCanceled();

    void onFailure(Exception exception);
}
