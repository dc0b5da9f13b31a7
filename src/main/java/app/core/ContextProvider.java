package app.core;

import android.content.Context;

import app.collections.AppContextHolder;

/**
 * Gives the application context (null before the app started the SDK).
 */
public final class ContextProvider {
    public static final ContextProvider instance = new ContextProvider();

    private ContextProvider() {
    }

    public Context getContext() {
        return AppContextHolder.getApplicationContext();
    }
}
