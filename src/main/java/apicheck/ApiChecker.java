package apicheck;

import app.calls.ContextChecks;
import app.functional.FunctionalTask;

/**
 * Runs a public SDK call through the SDK's gate: only once the SDK is built and enabled, and a
 * failure is logged under the call's name.
 */
public final class ApiChecker {

    private ApiChecker() {
    }

    public static void checkAndRun(String apiName, FunctionalTask task) {
        ContextChecks.callSafely(apiName, task);
    }
}
