package com.instabug.bug;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

/**
 * Shared helpers of the minified app code: caught exceptions go to the crash reporter.
 */
public final class ErrorReporter {

    private ErrorReporter() {}

    /** Records a caught exception with the crash reporter. */
    public static void logException(Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /** Records a failure to read a body or stream with the crash reporter and prints its trace. */
    public static void logIoException(IOException exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
        exception.printStackTrace();
    }
}
