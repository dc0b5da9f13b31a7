/*
 * Stand-in for the bug-report SDK's session-replay monitoring error base (not served by a
 * registry): a failure of a session-replay step with the monitoring code it is recorded under.
 */
package com.instabug.library.sessionreplay.monitoring;

public class MonitoringException extends Exception {

    public final String code;

    public MonitoringException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
