package net.ellazo;

import java.io.IOException;

/**
 * Lifecycle callbacks for one request: start, raw response, success result, or IO error.
 */
public interface RequestCallback {
    void onStart();

    void onResponse(Object response);

    void onSuccess2(Object result);

    void onError2(IOException exception);
}
