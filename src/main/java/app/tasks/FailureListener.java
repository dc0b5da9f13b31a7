package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A task failure callback under the name its callers import: the served Play services
 * OnFailureListener, so that an implementation can be passed to Task.addOnFailureListener.
 */
public interface FailureListener extends OnFailureListener {
}
