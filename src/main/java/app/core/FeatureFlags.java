package app.core;

/**
 * The core's view of the feature switches, as its callers take it (an instance, or static);
 * app.flags.FeatureFlags holds the rule: a feature is on while the SDK is enabled and its stored
 * state is ENABLED.
 */
public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public static boolean isFeatureEnabled(String feature) {
        return app.flags.FeatureFlags.isFeatureEnabled(feature);
    }

    public boolean isEnabled(String feature) {
        return app.flags.FeatureFlags.isFeatureEnabled(feature);
    }

    public FeatureState getState(String feature) {
        return app.flags.FeatureFlags.getState(feature);
    }
}
