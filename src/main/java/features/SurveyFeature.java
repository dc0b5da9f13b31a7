package features;

import android.content.Context;

import app.collections.AppContextHolder;

/** Whether surveys are on: the "instabug_surveys" switch, off until the features answer stores it (InstabugFeaturesManager). */
public final class SurveyFeature {
    private SurveyFeature() {
    }

    public static boolean isEnabled() {
        Context context = AppContextHolder.getApplicationContext();
        return context != null
                && context.getSharedPreferences("instabug_surveys", Context.MODE_PRIVATE).getBoolean("SURVEYS_ENABLED", false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("instabug_surveys", Context.MODE_PRIVATE).edit().putBoolean("SURVEYS_ENABLED", enabled).apply();
    }
}
