package app.core;

import ibgcore.FeaturesManager;

/** Where a feature's on/off state is recorded (kept with the SDK's feature states). */
public final class StateRegistry {
    private static final StateRegistry INSTANCE = new StateRegistry();

    private StateRegistry() {
    }

    public static StateRegistry getInstance() {
        return INSTANCE;
    }

    public void setState(String feature, FeatureState state) {
        FeaturesManager.getInstance().setState(feature, state);
    }

    public FeatureState getState(String feature) {
        return FeaturesManager.getInstance().getState(feature);
    }
}
