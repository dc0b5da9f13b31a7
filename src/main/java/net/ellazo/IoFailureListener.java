package net.ellazo;

import java.io.IOException;

/**
 * Told when a request fails with an IO error.
 */
public interface IoFailureListener {
    void i(IOException exception);
}
