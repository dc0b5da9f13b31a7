/*
 * Stand-in for a minified session-replay monitoring error of the bug-report SDK (not served by a
 * registry), under the name its import gives: writing a session-replay log failed.
 */
package com.instabug.library.sessionreplay.monitoring;

public class i_2 extends MonitoringException {

    public i_2(String code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
