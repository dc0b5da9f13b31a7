package settings

import android.content.Context
import util.ContextInitializer

/** The surveys part's stored settings: whether users may dismiss a survey (on unless stored off). */
object SurveySettings {
    private fun preferences() =
        ContextInitializer.getApplicationContext()?.getSharedPreferences("instabug_survey", Context.MODE_PRIVATE)

    @JvmStatic
    fun isDismissEnabled(): Boolean = preferences()?.getBoolean("survey_dismiss_enabled", true) ?: true

    @JvmStatic
    fun setDismissEnabled(enabled: Boolean) {
        preferences()?.edit()?.putBoolean("survey_dismiss_enabled", enabled)?.apply()
    }
}
