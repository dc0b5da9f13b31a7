/*
 * Copies feature settings from a JSON config into one of three preference-backed config objects
 * chosen by kind: 0 reads ui.webviews into a WebViewTraceConfig, 1 reads traces into a
 * VelreTiaConfig, and any other value reads composables into a ComposeTraceConfig. parseConfig
 * finds the section, runs the matching parse method inside a catch-all, and turns a thrown error
 * into a non-fatal report and an error log. A missing section, or an enabled flag that is false or
 * absent, makes disableFeatures reset every preference of that target. Each write hands the setter
 * the KProperty at a fixed index of the target's delegate array.
 */
package app.obvazo;

import velretia.VelreTiaConfig;
import app.di.ServiceProvider;
import app.session6.SessionStore;
import app.trace.ComposeTraceConfig;
import helpers.ConcurrentMapHelper;
import instabug.report.InstabugReportUtils;
import logging.AppLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

public final class FeatureConfigParser {
    /**
     * Selects both the JSON section parsed and the type that target is cast to, so it must agree
     * with target's runtime type or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * Held as Object and cast again on each use according to kind.
     */
    public final Object target;

    public FeatureConfigParser(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Errors thrown by the parse methods are caught and reported, not rethrown. For kind 0 the
     * section lookup and the fallback disableFeatures run outside the catch, so a null json or a
     * mismatched target there propagates. For other kinds the lookup and fallback are inside it.
     */
    public final void parseConfig(JSONObject json) {
        switch (kind) {
            case 0: {
                // Both ui and ui.webviews must be JSON objects; if either is missing or of another
                // type, control falls through to the fallback below.
                JSONObject uiConfig = json.optJSONObject("ui");
                if (uiConfig != null) {
                    JSONObject webViewsConfig = uiConfig.optJSONObject("webviews");
                    if (webViewsConfig != null) {
                        Object result;
                        // Mirrors Kotlin's runCatching: success yields Unit, and any Throwable
                        // becomes a Result.Failure.
                        try {
                            Result.Companion resultCode = Result.Companion;
                            parseWebViews(webViewsConfig);
                            result = Unit.INSTANCE;
                        } catch (Throwable error) {
                            Result.Companion resultCode = Result.Companion;
                            result = ResultKt.createFailure(error);
                        }
                        // A successful Unit result gives null here, so nothing is reported.
                        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                        if (error != null) {
                            String message = ConcurrentMapHelper.buildErrorMessage(null, error);
                            InstabugReportUtils.reportNonFatalInternal(0, message, error);
                            SessionStore.logErrorWithCause("IBG-Core", message, error);
                        }
                        return;
                    }
                }
                // Reached only when the webviews object was not found; after logging, the target's
                // preferences are reset.
                ServiceProvider.createLogger();
                AppLogger.log("Can't parse WebViews configurations, object is null.");
                disableFeatures();
                return;
            }
            case 1: {
                Object result;
                try {
                    Result.Companion resultCode = Result.Companion;
                    // has only checks that the key exists; a traces value that is not an object
                    // passes, and parseTraces then writes nothing and no reset happens.
                    if (json.has("traces")) {
                        parseTraces(json);
                    } else {
                        ServiceProvider.createLogger();
                        AppLogger.log("Can't parse app flow configurations, object is null.");
                        disableFeatures();
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    Result.Companion resultCode = Result.Companion;
                    result = ResultKt.createFailure(error);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    String message = ConcurrentMapHelper.buildErrorMessage(null, error);
                    InstabugReportUtils.reportNonFatalInternal(0, message, error);
                    SessionStore.logErrorWithCause("IBG-Core", message, error);
                }
                return;
            }
            default: {
                Object result;
                try {
                    Result.Companion resultCode = Result.Companion;
                    if (json.has("composables")) {
                        parseComposables(json);
                    } else {
                        ServiceProvider.createLogger();
                        AppLogger.log("Can't parse compose spans configurations, object is null.");
                        disableFeatures();
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    Result.Companion resultCode = Result.Companion;
                    result = ResultKt.createFailure(error);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    String message = ConcurrentMapHelper.buildErrorMessage(null, error);
                    InstabugReportUtils.reportNonFatalInternal(0, message, error);
                    SessionStore.logErrorWithCause("IBG-Core", message, error);
                }
                return;
            }
        }
    }

    /**
     * Writes the enabled flag first and, only if it is true, the five other settings, each with a
     * default when its key is absent. For {"enabled":true,"limit_per_request":50} the stored
     * values become request limit 50, store limit 1000, attributes enabled true, attributes store
     * limit 5 and idling threshold 60000.
     */
    public void parseTraces(JSONObject json) {
        JSONObject traces = json.optJSONObject("traces");
        if (traces != null) {
            boolean enabled = traces.optBoolean("enabled", false);
            VelreTiaConfig config = (VelreTiaConfig) this.target;
            // Delegate indices must match the property being set: 0 request limit, 1 store limit,
            // 2 enabled, 3 attributes enabled, 4 attributes store limit, 5 idling threshold.
            // Reordering the delegated properties in VelreTiaConfig shifts them.
            KProperty[] delegates = VelreTiaConfig.delegatedProperties;
            KProperty featureEnabledProperty = delegates[2];
            Boolean enabledBox = enabled;
            config.featureEnabledPref.setValue(enabledBox, featureEnabledProperty);
            // The false value just written is followed by a reset of all six preferences, this
            // flag included.
            if (!enabled) {
                disableFeatures();
            } else {
                // Attributes default to on, while the feature flag itself defaults to off.
                boolean attributesEnabled = traces.optBoolean("attributes_enabled", true);
                KProperty attributesEnabledProperty = delegates[3];
                Boolean attributesBox = attributesEnabled;
                config.attributesEnabledPref.setValue(attributesBox, attributesEnabledProperty);
                int requestLimit = traces.optInt("limit_per_request", 200);
                KProperty requestLimitProperty = delegates[0];
                Integer requestLimitBox = requestLimit;
                config.requestLimitPref.setValue(requestLimitBox, requestLimitProperty);
                int storeLimit = traces.optInt("store_limit", 1000);
                KProperty storeLimitProperty = delegates[1];
                Integer storeLimitBox = storeLimit;
                config.storeLimitPref.setValue(storeLimitBox, storeLimitProperty);
                int attributesStoreLimit = traces.optInt("store_attributes_limit", 5);
                KProperty attributesStoreLimitProperty = delegates[4];
                Integer attributesStoreLimitBox = attributesStoreLimit;
                config.attributesStoreLimitPref.setValue(attributesStoreLimitBox, attributesStoreLimitProperty);
                int idlingTimeThreshold = traces.optInt("idling_time_threshold_ms", 60000);
                KProperty idlingTimeThresholdProperty = delegates[5];
                Integer idlingTimeThresholdBox = idlingTimeThreshold;
                config.idlingTimeThresholdPref.setValue(idlingTimeThresholdBox, idlingTimeThresholdProperty);
            }
        }
    }

    /**
     * Same pattern as parseTraces over four preferences: enabled at delegate 2 is written first,
     * then, only when it is true, the custom layout flag at 3 (default true), request limit at 0
     * (default 200) and store limit at 1 (default 1000).
     */
    public void parseComposables(JSONObject json) {
        JSONObject composables = json.optJSONObject("composables");
        if (composables != null) {
            boolean enabled = composables.optBoolean("enabled", false);
            ComposeTraceConfig config = (ComposeTraceConfig) this.target;
            KProperty[] delegates = ComposeTraceConfig.delegatedProperties;
            KProperty featureEnabledProperty = delegates[2];
            Boolean enabledBox = enabled;
            config.traceFeatureEnabledPref.setValue(enabledBox, featureEnabledProperty);
            if (!enabled) {
                disableFeatures();
            } else {
                boolean customLayoutEnabled = composables.optBoolean("custom_ibg_compose_layout_enabled", true);
                KProperty customLayoutEnabledProperty = delegates[3];
                Boolean customLayoutBox = customLayoutEnabled;
                config.layoutBeEnabledPref.setValue(customLayoutBox, customLayoutEnabledProperty);
                int requestLimit = composables.optInt("limit_per_request", 200);
                KProperty requestLimitProperty = delegates[0];
                Integer requestLimitBox = requestLimit;
                config.requestLimit.setValue(requestLimitBox, requestLimitProperty);
                int storeLimit = composables.optInt("store_limit", 1000);
                KProperty storeLimitProperty = delegates[1];
                Integer storeLimitBox = storeLimit;
                config.storeLimit.setValue(storeLimitBox, storeLimitProperty);
            }
        }
    }

    /**
     * Receives the webviews object itself, not the root json. Delegate indices are 2 enabled, 0
     * request limit, 1 store limit, 3 callback threshold, 4 partial flag and 5 partial percentage.
     */
    public void parseWebViews(JSONObject json) {
        boolean enabled = json.optBoolean("enabled", false);
        WebViewTraceConfig config = (WebViewTraceConfig) this.target;
        KProperty[] propertyDelegates = WebViewTraceConfig.PROPERTY_DELEGATES;
        KProperty featureEnabledProperty = propertyDelegates[2];
        Boolean enabledBox = enabled;
        config.featureEnabledRef.setValue(enabledBox, featureEnabledProperty);
        // When enabled, absent keys fall back to 200, 1000, 2000 ms, false and 0.75.
        if (enabled) {
            int requestLimit = json.optInt("limit_per_request", 200);
            KProperty requestLimitProperty = propertyDelegates[0];
            Integer requestLimitBox = requestLimit;
            config.requestLimitRef.setValue(requestLimitBox, requestLimitProperty);
            int storeLimit = json.optInt("store_limit", 1000);
            KProperty storeLimitProperty = propertyDelegates[1];
            Integer storeLimitBox = storeLimit;
            config.storeLimitRef.setValue(storeLimitBox, storeLimitProperty);
            int maxCallbackThreshold = json.optInt("max_callback_threshold_ms", 2000);
            KProperty maxCallbackThresholdProperty = propertyDelegates[3];
            Integer maxCallbackThresholdBox = maxCallbackThreshold;
            config.maxCallbackThresholdRef.setValue(maxCallbackThresholdBox, maxCallbackThresholdProperty);
            boolean partialViewEnabled = json.optBoolean("partial_enabled", false);
            KProperty partialViewEnabledProperty = propertyDelegates[4];
            Boolean partialViewEnabledBox = partialViewEnabled;
            config.partialViewEnabledRef.setValue(partialViewEnabledBox, partialViewEnabledProperty);
            // optDouble returns a double, narrowed here to the float the preference stores.
            float partialPercentage = (float) json.optDouble("partial_percentage", 0.75);
            KProperty partialPercentageProperty = propertyDelegates[5];
            Float partialPercentageBox = partialPercentage;
            config.partialViewPercentageRef.setValue(partialPercentageBox, partialPercentageProperty);
        } else {
            disableFeatures();
        }
    }

    /**
     * Uses the same kind grouping as parseConfig: six preferences for webviews, six for traces,
     * four for compose. It is called both when a section is missing and when its enabled flag is
     * off.
     */
    public final void disableFeatures() {
        switch (kind) {
            case 0: {
                WebViewTraceConfig config = (WebViewTraceConfig) this.target;
                config.featureEnabledRef.reset();
                config.requestLimitRef.reset();
                config.storeLimitRef.reset();
                config.maxCallbackThresholdRef.reset();
                config.partialViewEnabledRef.reset();
                config.partialViewPercentageRef.reset();
                return;
            }
            case 1: {
                VelreTiaConfig config = (VelreTiaConfig) this.target;
                config.featureEnabledPref.reset();
                config.attributesEnabledPref.reset();
                config.requestLimitPref.reset();
                config.storeLimitPref.reset();
                config.attributesStoreLimitPref.reset();
                config.idlingTimeThresholdPref.reset();
                return;
            }
            default: {
                ComposeTraceConfig config = (ComposeTraceConfig) this.target;
                config.traceFeatureEnabledPref.reset();
                config.layoutBeEnabledPref.reset();
                config.requestLimit.reset();
                config.storeLimit.reset();
                return;
            }
        }
    }
}
