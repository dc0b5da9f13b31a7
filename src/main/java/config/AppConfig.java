/*
 * Exposes the shared SurveyState and SurveyUsageStore instances as static constants.
 */
package config;

import app.defaults2.SurveyState;
import app.defaults2.SurveyUsageStore;

public abstract class AppConfig {

    public static final SurveyState SINK = SurveyState.instance;
    public static final SurveyUsageStore PROVIDER = SurveyUsageStore.instance;
}
