package app.features;

import app.flags.FeatureFlags;

import java.util.concurrent.Callable;

/**
 * Reads one of the SDK's look settings; kind 4 gives the colour theme.
 */
public final class C2MConnector implements Callable<Object> {
    public final int kind;

    public C2MConnector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 4) {
            return FeatureFlags.getColorTheme();
        }
        return null;
    }
}
