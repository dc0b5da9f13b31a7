package app.capture2;

import app.misc.MultiKindHolder;

/**
 * Receives one MultiKindHolder message per call.
 */
public interface MessageCallback {
    void onMessage(MultiKindHolder message);
}
