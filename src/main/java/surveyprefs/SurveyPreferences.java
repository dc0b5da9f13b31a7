package surveyprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The surveys' own preferences (resolved country, last fetch), opened on the application context (or the
 * one given to init); getInstance() is null while there is none.
 */
public final class SurveyPreferences {
    private static volatile SurveyPreferences instance;

    public final SharedPreferences preferences;

    private SurveyPreferences(Context context) {
        this.preferences = context.getSharedPreferences("instabug_survey", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SurveyPreferences(context);
        }
    }

    // Writing the surveys' preferences
    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public static SurveyPreferences getInstance() {
        if (instance == null) {
            Context context = app.collections.AppContextHolder.getApplicationContext();
            if (context != null) {
                init(context);
            }
        }
        return instance;
    }
}
