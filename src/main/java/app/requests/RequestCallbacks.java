package app.requests;

import java.io.IOException;

/**
 * Told how a request went: succeeded (with the response), failed (with the error), an I/O error,
 * or the connection went away.
 */
public interface RequestCallbacks<S, F> {
    void onSucceeded(S response);

    void onFailed(F error);

    void onError(IOException error);

    void onDisconnected();
}
