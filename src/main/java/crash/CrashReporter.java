package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash reporter under the name some screens import: each call records a caught throwable
 * with Crashlytics.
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

    public void record(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    // other names callers use for recording a caught throwable, and the user id
    public void log(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void logThrowable(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void reportError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void reportException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void sendEventLog(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void track(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void trackException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    // The source files non-fatals were reported from (their frames are the SDK's own), by name
    public static final java.util.Set<String> sdkFileNames = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static void registerFileName(String fileName) {
        if (fileName != null) {
            sdkFileNames.add(fileName);
        }
    }

    public void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }
}
