package app.core;

import android.app.Application;
import android.content.Context;

/**
 * The SDK core of one application: the facade holds one, made from the application once it is
 * known.
 */
public final class BaseEventCommand {
    public final Application application;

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
