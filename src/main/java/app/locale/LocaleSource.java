package app.locale;

import android.content.Context;

import app.flags.FeatureFlags;

import java.util.concurrent.Callable;

/**
 * Gives the locale the SDK uses for this context; kind 2 is the SDK's current locale (the one set
 * for the SDK, else the context's).
 */
public final class LocaleSource implements Callable<Object> {
    public final Context context;
    public final int kind;

    public LocaleSource(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 2) {
            return FeatureFlags.getLocale(context);
        }
        return null;
    }
}
