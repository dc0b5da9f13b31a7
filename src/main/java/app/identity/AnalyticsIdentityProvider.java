package app.identity;

import app.holder.ConfigProvider;

/** The identity analytics and surveys key the current user by: the SDK's stored UUID. */
public final class AnalyticsIdentityProvider {
    private AnalyticsIdentityProvider() {
    }

    public static String getUuid() {
        return ConfigProvider.getUuid();
    }
}
