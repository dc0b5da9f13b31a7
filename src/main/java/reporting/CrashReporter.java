package reporting;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash reporter under the name the app and SDK code import: each call records a caught
 * throwable with Crashlytics, and logError reports an error a feature met.
 */
public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Logs what a feature was doing when the error came, then records the error. */
    public static void logError(Object logger, String message, Throwable error) {
        Log.e("CrashReporter", logger == null ? message : logger + ": " + message, error);
        INSTANCE.recordException(error);
    }

    /** logError under the name the screen-loading code calls. */
    public static void reportError(Object logger, String message, Throwable error) {
        logError(logger, message, error);
    }

    /** logError under the name the SDK's Kotlin code calls. */
    public static void report(Object logger, String message, Throwable error) {
        logError(logger, message, error);
    }

    public static CrashReporter get() {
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

    public void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void reportException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void log(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
