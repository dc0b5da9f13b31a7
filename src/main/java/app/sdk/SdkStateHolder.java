package app.sdk;

import app.core.SdkState;

/**
 * The SDK's current state (built, enabled, recording, ...); NOT_BUILT until it starts.
 */
public final class SdkStateHolder {
    private static final SdkStateHolder INSTANCE = new SdkStateHolder();

    public volatile SdkState state = SdkState.NOT_BUILT;

    private SdkStateHolder() {
    }

    public static SdkStateHolder getInstance() {
        return INSTANCE;
    }
}
