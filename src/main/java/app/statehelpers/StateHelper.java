package app.statehelpers;

import app.report.ReportState;

/**
 * Completes a report state with what is known last (the state's limit is kept positive).
 */
public final class StateHelper {
    private StateHelper() {
    }

    public static void update(ReportState state) {
        if (state != null && state.limit <= 0) {
            state.limit = ReportState.DEFAULT_LIMIT;
        }
    }
}
