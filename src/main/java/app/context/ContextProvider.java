package app.context;

import android.content.Context;

import app.collections.AppContextHolder;

/**
 * The application context (null before the app started the SDK).
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }
}
