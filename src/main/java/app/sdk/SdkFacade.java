package app.sdk;

import app.core.SdkState;

/**
 * Whether the SDK's features may run: it must be built and not disabled.
 */
public final class SdkFacade {
    private SdkFacade() {
    }

    public static boolean isFeatureEnabled() {
        SdkState state = SdkStateHolder.getInstance().state;
        return state != SdkState.NOT_BUILT && state != SdkState.DISABLED && state != SdkState.BUILDING;
    }
}
