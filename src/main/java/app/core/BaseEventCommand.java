package app.core;

import android.app.Application;
import android.content.Context;

import app.legacy.LegacySessionHandler;

/**
 * The SDK core of one application: the facade holds one, made from the application once it is
 * known.
 */
public final class BaseEventCommand {
    public final Application application;
    // The older session store, migrated and cleared once the sessions are stored
    public LegacySessionHandler sessionHandler;

    public BaseEventCommand(Application application) {
        this.application = application;
    }

    public static BaseEventCommand forApplication(Application application) {
        return new BaseEventCommand(application);
    }

    public Context getContext() {
        return application;
    }
}
