package app.features4;

import app.state.SdkState;

/**
 * Keeps the crash reporter's lifecycle state (ENABLED until a stop is asked for).
 */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private volatile SdkState state = SdkState.ENABLED;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void setSdkState(SdkState newState) {
        this.state = newState;
    }

    public SdkState getSdkState() {
        return state;
    }
}
