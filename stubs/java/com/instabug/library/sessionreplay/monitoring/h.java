/*
 * Stand-in for a minified session-replay monitoring error of the bug-report SDK (not served by a
 * registry), under the name its import gives: storing a session-replay screenshot failed.
 */
package com.instabug.library.sessionreplay.monitoring;

public class h extends MonitoringException {

    public h(String code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
