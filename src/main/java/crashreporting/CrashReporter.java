/*
 * Sends each caught throwable to the Crashlytics singleton through one shared instance, and every
 * recording method makes the same call, so the names differ only for callers that expect one name
 * or another.
 */
package crashreporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash reporter under the name the API call classes import: each call records a caught
 * throwable with Crashlytics.
 */
public class CrashReporter {

    /**
     * Built eagerly when the class loads, so getInstance needs no locking and never returns null.
     */
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * The Crashlytics instance is looked up on each call instead of being kept in a field.
     */
    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void logThrowable(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void reportError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void trackException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
