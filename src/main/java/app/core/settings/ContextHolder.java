package app.core.settings;

import android.content.Context;

import app.collections.AppContextHolder;

/**
 * The application context the SDK runs with (null before it started).
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }
}
