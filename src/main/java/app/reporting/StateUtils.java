package app.reporting;

import app.report.ReportState;
import app.report.StateProcessor;

/**
 * Runs a processor over a report state's texts (a null state is left alone).
 */
public final class StateUtils {
    private StateUtils() {
    }

    public static void process(ReportState state, StateProcessor processor) {
        if (state == null) {
            return;
        }
        state.userEvents = processor.trim(state.userEvents);
        state.collectedLogs = processor.trim(state.collectedLogs);
        state.instabugLogs = processor.trim(state.instabugLogs);
        state.additionalLogs = processor.trim(state.additionalLogs);
        state.reproSteps = processor.trim(state.reproSteps);
    }
}
