/*
 * Stand-in for the Adjust SDK's start configuration (not served by a registry): the members the app
 * calls, kept as plain fields.
 */
package com.adjust.sdk;

import android.content.Context;

import java.util.List;

public class AdjustConfig {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;
    public List<String> urlStrategyDomains;
    public boolean useSubdomains;
    public boolean isDataResidency;
    public OnDeferredDeeplinkResponseListener onDeferredDeeplinkResponseListener;

    /**
     * Stores the token and environment without checking them, unlike the Adjust SDK, which
     * validates both and logs an error for a bad app token or an unknown environment.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setUrlStrategy(List<String> domains, boolean useSubdomains, boolean isDataResidency) {
        this.urlStrategyDomains = domains;
        this.useSubdomains = useSubdomains;
        this.isDataResidency = isDataResidency;
    }

    public void setOnDeferredDeeplinkResponseListener(OnDeferredDeeplinkResponseListener listener) {
        this.onDeferredDeeplinkResponseListener = listener;
    }
}
