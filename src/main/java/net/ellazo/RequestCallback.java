package net.ellazo;

import java.io.IOException;

/**
 * Lifecycle callbacks for one request: start, raw response, success result, or IO error.
 */
public interface RequestCallback {
    // The start and an IO error are optional notifications: nothing to do by default.
    default void onStart() {
    }

    void onResponse(Object response);

    void onSuccess2(Object result);

    default void onError2(IOException exception) {
    }
}
