package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's older shared preferences ("instabug"), where earlier versions kept the survey fetch
 * times; getInstance() is null while no application context is known.
 */
public final class LegacySurveyPreferences {
    private static volatile LegacySurveyPreferences instance;

    private final SharedPreferences preferences;

    private LegacySurveyPreferences(Context context) {
        this.preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    public static LegacySurveyPreferences getInstance() {
        if (instance == null) {
            Context context = app.collections.AppContextHolder.getApplicationContext();
            if (context != null) {
                synchronized (LegacySurveyPreferences.class) {
                    if (instance == null) instance = new LegacySurveyPreferences(context);
                }
            }
        }
        return instance;
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }
}
