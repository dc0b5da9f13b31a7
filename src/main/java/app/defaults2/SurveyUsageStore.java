/*
 * Singleton ChannelListener that reads the survey usage-exceeded flag from the survey preferences.
 * With no app context, these methods fall back to null and false.
 */
package app.defaults2;

import android.content.Context;

import app.core.InstabugFacade;

import app.di3.PreferenceFactory;

import app.channel.sync.PreferencesStore;

public final class SurveyUsageStore
implements ChannelListener {
    public static final SurveyUsageStore instance;

    static {
        SurveyUsageStore surveyUsageStore;
        instance = surveyUsageStore = new SurveyUsageStore();
    }

    /**
     * Returns null until the facade has a context, so callers must check the result.
     */
    public static PreferencesStore getPreferences() {
        Context context = InstabugFacade.getContext();
        if (context != null) {
            return PreferenceFactory.getPreferences(context, "instabug_survey");
        }
        return null;
    }

    public final boolean hasUsageExceeded() {
        PreferencesStore preferencesStore = SurveyUsageStore.getPreferences();
        if (preferencesStore != null) {
            // A missing key reads as false, the same result as having no preferences.
            return preferencesStore.getBoolean("surveys_usage_exceeded", false);
        }
        return false;
    }
}
