package listener;

/** Told when a permission request, or the task waiting on it, is cancelled or fails. */
public interface PermissionResultListener {
    void onCanceled();

    void onFailure(Exception e);
}
