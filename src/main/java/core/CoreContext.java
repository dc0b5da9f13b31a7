package core;

import android.content.Context;

import util.ContextInitializer;

/** The application context the SDK core was initialized with (null before that). */
public final class CoreContext {
    private CoreContext() {
    }

    public static Context getContext() {
        return ContextInitializer.getApplicationContext();
    }
}
