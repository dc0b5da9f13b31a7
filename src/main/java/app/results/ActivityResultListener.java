package app.results;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Told that a Play task behind a screen's request failed (onFailure with the error), so one object
 * can hear both the outcome and the failure of the request.
 */
public interface ActivityResultListener extends OnFailureListener {
}
