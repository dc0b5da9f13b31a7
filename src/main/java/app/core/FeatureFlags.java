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

    /** The state of the SDK's own switch (INSTABUG). */
    public static FeatureState currentState() {
        return app.flags.FeatureFlags.getState("INSTABUG");
    }

    /** The built settings' switches: each true or false one is stored under its feature's name. */
    public static void update(featureconfig.FeatureConfig config) {
        for (java.util.Map.Entry<?, ?> entry : config.getValues().entrySet()) {
            if (entry.getKey() instanceof String && entry.getValue() instanceof Boolean) {
                app.holder.ConfigProvider.setFeatureEnabled((String) entry.getKey(), (Boolean) entry.getValue());
            }
        }
    }

    public FeatureState getState(String feature) {
        return app.flags.FeatureFlags.getState(feature);
    }

    // The features' plugins after a features fetch: whether the build has loaded them yet
    public static PluginStatus getPluginStatus() {
        synchronized (com.instabug.library.core.plugin.PluginsManager.LOCK) {
            return new PluginStatus(com.instabug.library.core.plugin.PluginsManager.plugins != null);
        }
    }

    public static final class PluginStatus {
        public final boolean initialized;

        PluginStatus(boolean initialized) {
            this.initialized = initialized;
        }
    }

    /**
     * The features fetch's reply: each switch it names is stored under the feature's name in
     * capitals (crash_reporting as CRASH_REPORTING), true on and false off; other values are left.
     */
    public void parseFeaturesSuccessfulResponse(String response) throws org.json.JSONException {
        org.json.JSONObject features = new org.json.JSONObject(response);
        java.util.Iterator<String> keys = features.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = features.get(key);
            if (value instanceof Boolean) {
                app.holder.ConfigProvider.setFeatureEnabled(key.toUpperCase(java.util.Locale.ROOT), (Boolean) value);
            }
        }
    }
}
