/*
 * Stand-in for a minified session-replay monitoring error of the bug-report SDK (not served by a
 * registry), under the name its import gives: zipping a session's screenshots failed.
 */
package com.instabug.library.sessionreplay.monitoring;

public class j_2 extends MonitoringException {

    public j_2(String code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
