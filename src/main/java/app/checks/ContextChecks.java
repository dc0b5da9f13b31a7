package app.checks;

import app.functional.FunctionalTask;

import java.util.concurrent.Callable;

/**
 * The SDK's API gate under the names these callers use; app.calls.ContextChecks does the work (a
 * call runs only once the SDK is built and enabled, and a failure is logged, not thrown).
 */
public final class ContextChecks {

    private ContextChecks() {
    }

    public static void execute(String apiName, FunctionalTask task) {
        app.calls.ContextChecks.callSafely(apiName, task);
    }

    public static void checkAndRun(String apiName, FunctionalTask task) {
        app.calls.ContextChecks.callSafely(apiName, task);
    }

    public static Object checkAndGet(String apiName, Callable source, Object defaultValue) {
        return app.calls.ContextChecks.callWithDefault(apiName, source, defaultValue);
    }
}
