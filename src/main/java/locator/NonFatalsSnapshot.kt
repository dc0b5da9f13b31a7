package locator

import app.database.DatabaseHelper
import app.database.ListToArrayConverter
import java.util.concurrent.CopyOnWriteArrayList
import survey.model.SurveyQuestionModel
import survey.model.SurveyResponse

/**
 * What the non-fatals sync reads: the stored non-fatals with their occurrences (the core database's
 * non_fatal and non_fatal_occurrence tables) and the entries the settings say not to send.
 */
class NonFatalsSnapshot(@JvmField val store: NonFatalStore, @JvmField val filter: NonFatalFilter)

/** The non-fatals not to send, matched by exception, class and line. */
class NonFatalFilter {
    @JvmField
    val ignored: MutableList<SurveyQuestionModel> = CopyOnWriteArrayList()

    companion object {
        @JvmField
        val shared = NonFatalFilter()
    }
}

/** The stored non-fatals (records) and their occurrences, on the SDK core's database (dbHelper). */
class NonFatalStore {
    @JvmField
    val dbHelper = Tables()

    @JvmField
    val records = dbHelper

    class Tables {
        /** The core database, or null before the SDK is built. */
        val database: DatabaseHelper?
            get() = try {
                DatabaseHelper.getInstance()
            } catch (e: IllegalStateException) {
                null
            }

        /** Every stored non-fatal, oldest first; none without a database. */
        fun loadAll(): ArrayList<SurveyQuestionModel> {
            val result = ArrayList<SurveyQuestionModel>()
            database?.query("non_fatal", null, null, null, null, null, "id", null)?.use { rows ->
                while (rows.cursor.moveToNext()) {
                    result.add(
                        SurveyQuestionModel().apply {
                            id = rows.getLong(rows.getColumnIndexOrThrow("id"))
                            questionText = rows.getString(rows.getColumnIndexOrThrow("exception_type"))
                            notes = rows.getString(rows.getColumnIndexOrThrow("message")) ?: ""
                            answerText = rows.getString(rows.getColumnIndexOrThrow("declaring_class"))
                            errorMessage = rows.getString(rows.getColumnIndexOrThrow("file_name"))
                            displayOrder = rows.getInt(rows.getColumnIndexOrThrow("line_number"))
                            imageUrl = rows.getString(rows.getColumnIndexOrThrow("stack_trace"))
                        },
                    )
                }
            }
            return result
        }
    }

    /** The non-fatal's stored occurrences, oldest first. */
    fun getOccurrences(id: Long): List<SurveyResponse> {
        val result = ArrayList<SurveyResponse>()
        val args = arrayListOf(ListToArrayConverter(id.toString(), true))
        dbHelper.database?.query("non_fatal_occurrence", null, "non_fatal_id = ?", args, null, null, "reported_at", null)
            ?.use { rows ->
                while (rows.cursor.moveToNext()) {
                    result.add(
                        SurveyResponse(
                            id,
                            rows.getLong(rows.getColumnIndexOrThrow("reported_at")),
                            rows.getString(rows.getColumnIndexOrThrow("state_file")),
                        ),
                    )
                }
            }
        return result
    }
}
