package network;

import app.tasks.ResultSource;

/** Told when a request fails: the failure, the partial result (if any) and where it came from. */
public interface FailureCallback {
    void onFailure(Exception exception, Object result, ResultSource source);
}
