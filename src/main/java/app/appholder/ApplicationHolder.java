package app.appholder;

import android.app.Application;

/**
 * The Application the SDK core is built from; the facade builds its core once this is set.
 */
public final class ApplicationHolder {
    public static volatile ApplicationHolder instance;

    public final Object application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
