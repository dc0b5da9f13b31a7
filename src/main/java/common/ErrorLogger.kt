package common

import android.content.ContentValues
import app.support3.DatabaseConnection
import app.surveys.SurveyEntry
import android.util.Log

/** Error logging of the SDK's background jobs, and the survey row insert they run under this class's lock. */
object ErrorLogger {

    /** Logs a failed result's error with the message (a success logs nothing); returns the value or null. */
    @JvmStatic
    fun logIfFailure(code: Int, result: Result<*>, message: String, tag: String?): Any? {
        result.exceptionOrNull()?.let {
            Log.e(tag ?: "IBG-Core", "$message (code $code)", it)
        }
        return result.getOrNull()
    }

    /** Inserts (or replaces) the survey's row in surveys_table. */
    @JvmStatic
    fun insertSurvey(database: DatabaseConnection, survey: SurveyEntry): Long {
        val values = ContentValues()
        values.put("survey_id", survey.id)
        values.put("survey_type", survey.type)
        values.put("survey_title", survey.title)
        values.put("paused", if (survey.paused) 1 else 0)
        values.put("questions", survey.questions)
        database.delete("surveys_table", "survey_id=?", arrayOf(survey.id.toString()))
        return database.insert("surveys_table", values)
    }
}
