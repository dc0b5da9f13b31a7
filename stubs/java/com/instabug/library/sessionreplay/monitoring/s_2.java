/*
 * Stand-in for a minified session-replay monitoring error of the bug-report SDK (not served by a
 * registry), under the name its import gives: a monitoring error whose code (a) the replay
 * analytics record among their error codes.
 */
package com.instabug.library.sessionreplay.monitoring;

public class s_2 extends MonitoringException {

    public final String a;

    public s_2(String code, String message, Throwable cause) {
        super(code, message, cause);
        this.a = code;
    }
}
