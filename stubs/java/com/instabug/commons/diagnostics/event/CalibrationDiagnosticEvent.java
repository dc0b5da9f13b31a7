/*
 * Stand-in for the bug-report SDK's calibration diagnostic event (not served): one OS exit record,
 * kept by its reason code (ApplicationExitInfo's REASON_*), as the exit-reason reporter builds it.
 */
package com.instabug.commons.diagnostics.event;

public final class CalibrationDiagnosticEvent {
    private final int reasonCode;

    public CalibrationDiagnosticEvent(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public int getReasonCode() {
        return reasonCode;
    }
}
