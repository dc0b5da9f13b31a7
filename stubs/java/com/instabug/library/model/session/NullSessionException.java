// Stand-in for the bug-report SDK's error for a missing session (not served): message only.
package com.instabug.library.model.session;

public final class NullSessionException extends Exception {
    public NullSessionException(String message) {
        super(message);
    }
}
