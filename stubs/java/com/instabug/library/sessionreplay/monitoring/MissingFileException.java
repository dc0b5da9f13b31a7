/*
 * Stand-in for the bug-report SDK's session-replay monitoring error (not served by a registry):
 * a file the operation needs is not on disk.
 */
package com.instabug.library.sessionreplay.monitoring;

public class MissingFileException extends Exception {

    public MissingFileException(String message) {
        super(message);
    }
}
