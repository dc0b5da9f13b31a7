/*
 * Stand-in for the bug-report SDK's session-replay monitoring error (not served by a registry):
 * finalizing old session-replay sessions failed.
 */
package com.instabug.library.sessionreplay.monitoring;

public class FinalizationException extends MonitoringException {

    public FinalizationException(String code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
