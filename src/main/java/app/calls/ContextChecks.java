package app.calls;

import android.util.Log;

import app.core.SdkState;
import app.functional.FunctionalTask;

import binding.SdkBuilder;

import java.util.concurrent.Callable;

/**
 * The gate of the SDK's public calls: a call runs only once the SDK is built and enabled. Before
 * that, or while it is disabled, the call is logged under its name and skipped; a getter then
 * returns its default. A call that fails is logged and goes no further than here.
 */
public final class ContextChecks {

    private ContextChecks() {
    }

    public static void callSafely(String apiName, FunctionalTask task) {
        if (!isReady(apiName)) {
            return;
        }
        try {
            task.run();
        } catch (Exception e) {
            Log.e("IBG-Core", apiName + " failed to execute", e);
        }
    }

    public static Object callWithDefault(String apiName, Callable source, Object defaultValue) {
        if (!isReady(apiName)) {
            return defaultValue;
        }
        try {
            Object value = source.call();
            // A null answer gives the default, like a failure.
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            Log.e("IBG-Core", apiName + " failed to execute", e);
            return defaultValue;
        }
    }

    private static boolean isReady(String apiName) {
        SdkState state = SdkBuilder.state;
        if (state == SdkState.NOT_BUILT || state == SdkState.BUILDING) {
            Log.e("IBG-Core", apiName + " was called before the SDK is built");
            return false;
        }
        if (state == SdkState.DISABLED) {
            Log.e("IBG-Core", apiName + " was called while the SDK is disabled");
            return false;
        }
        return true;
    }
}
