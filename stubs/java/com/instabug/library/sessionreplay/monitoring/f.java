/*
 * Stand-in for a minified session-replay monitoring error of the bug-report SDK (not served by a
 * registry), under the name its import gives: a directory a screenshot goes in is not on disk.
 */
package com.instabug.library.sessionreplay.monitoring;

public class f extends Exception {

    public f(String message) {
        super(message);
    }
}
