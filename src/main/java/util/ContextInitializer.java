package util;

import android.content.Context;

/** Keeps the application context for the SDK parts that start without one. */
public final class ContextInitializer {
    private static volatile Context applicationContext;

    private ContextInitializer() {
    }

    public static void initialize(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
