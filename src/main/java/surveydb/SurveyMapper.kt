/*
 * Builds a Survey from the cursor's current row: id and type go to the constructor; each flag
 * column counts as true only when it holds 1.
 */
package surveydb

import android.database.Cursor
import surveymodel.Survey

/**
 * Reads a survey row of the surveys table.
 */
object SurveyMapper {
    @JvmStatic
    fun fromCursor(cursor: Cursor): Survey {
        val survey = Survey(long(cursor, "survey_id"), int(cursor, "survey_type"))
        survey.isAnswered = int(cursor, "surveyIsAnswered") == 1
        survey.target.cancelled = int(cursor, "surveyIsCancelled") == 1
        survey.target.answered = survey.isAnswered
        survey.target.dismissedAt = long(cursor, "dismissed_at")
        survey.target.shownAt = long(cursor, "shown_at")
        survey.showAgain = int(cursor, "shouldShowAgain") == 1
        return survey
    }

    /**
     * A column missing from the cursor, or null in this row, reads as 0 here and in long, so flags
     * turn false and times stay 0.
     */
    private fun int(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) 0 else cursor.getInt(index)
    }

    private fun long(cursor: Cursor, column: String): Long {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) 0L else cursor.getLong(index)
    }
}
