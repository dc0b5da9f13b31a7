/*
 * Stand-in for the bug-report SDK's calibration diagnostic event (not served): one OS exit record,
 * kept by its reason code (ApplicationExitInfo's REASON_*), as the exit-reason reporter builds it; counted
 * by the diagnostics reporter under its key (toString).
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

    /** Its key among the diagnostics counts: the exit reason's code. */
    @Override
    public String toString() {
        return "calibration_exit_reason_" + reasonCode;
    }
}
