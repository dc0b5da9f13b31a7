package surveyprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The surveys' own preferences (resolved country, last fetch); getInstance() is null until init.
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

    public static SurveyPreferences getInstance() {
        return instance;
    }
}
