package app.crash;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash reporter under the name these files import. The screens record caught throwables with
 * Crashlytics through the instance; the SDK's own components log an internal error (message and
 * throwable) and record it the same way.
 */
public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /** An SDK component's error, from the component with its logger: logged, then recorded. */
    public static void logError(Object logger, String message, Throwable error) {
        Log.e("IBG-Core", message, error);
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    public static void reportError(Object logger, String message, Throwable error) {
        logError(logger, message, error);
    }

    public static void report(Object logger, String message, Throwable error) {
        logError(logger, message, error);
    }
}
