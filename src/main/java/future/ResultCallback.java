package future;

import callorigin.CallOrigin;

/** Told a result's outcome: the error (null on success), the value, and where the completion came from. */
public interface ResultCallback {
    void onResult(Exception error, Object value, CallOrigin origin);
}
