package app.startup;

import android.content.Context;

/**
 * What a feature gets when the SDK starts: the application context.
 */
public class StartupContext {
    public final Context context;

    public StartupContext(Context context) {
        this.context = context;
    }
}
