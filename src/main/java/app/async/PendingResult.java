package app.async;

import com.google.android.gms.tasks.Task;

/**
 * A token refresh in flight (Firebase Auth's forced id-token fetch): a failure of it is handed to the
 * listeners added, so the refresher can schedule its retry.
 */
public final class PendingResult {
    /** Told when the refresh fails. */
    public interface TokenFailureListener {
        void onTokenFailure(Exception e);
    }

    private final Task<?> task;

    public PendingResult(Task<?> task) {
        this.task = task;
    }

    public PendingResult addListener(TokenFailureListener listener) {
        task.addOnFailureListener(listener::onTokenFailure);
        return this;
    }
}
