/*
 * Stand-in for the bug-report SDK's session-replay monitoring error (not served by a registry):
 * compressing a session's logs file failed; code is the monitoring error code the caller gives.
 */
package com.instabug.library.sessionreplay.monitoring;

public class LogsCompressionException extends MonitoringException {

    public LogsCompressionException(String code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
