package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.dbvalues.DbContentValues
import app.di3.PreferenceFactory
import app.support3.DatabaseManager

/**
 * The SDK core's database (its feature flags and session-replay metadata): queries, inserts,
 * updates and deletes whose where clauses take bound arguments. One per process, opened on the
 * SDK's context once the SDK is built.
 */
class DatabaseHelper(private val openHelper: SQLiteOpenHelper) {

    /** The matching rows, or null when SQLite gives no cursor. */
    fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: List<ListToArrayConverter>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?,
    ): CursorWrapper? =
        openHelper.readableDatabase
            .query(table, columns, selection, ListToArrayConverter.toArray(selectionArgs), groupBy, having, orderBy, limit)
            ?.let { CursorWrapper(it) }

    /** The new row's id, or -1 when SQLite refused the row. */
    fun insert(table: String, values: DbContentValues): Long =
        openHelper.writableDatabase.insert(table, null, values.values)

    /** How many rows changed. */
    fun update(table: String, values: DbContentValues, whereClause: String?, whereArgs: List<ListToArrayConverter>?): Int =
        openHelper.writableDatabase.update(table, values.values, whereClause, ListToArrayConverter.toArray(whereArgs))

    /** How many rows went; a null where clause deletes them all. */
    fun delete(table: String, whereClause: String?, whereArgs: List<ListToArrayConverter>?): Int =
        openHelper.writableDatabase.delete(table, whereClause, ListToArrayConverter.toArray(whereArgs))

    private class CoreOpenHelper(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS features_flags ( features_flags_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " features_flags_key TEXT, features_flags_value TEXT )"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS session_replay_metadata ( suuid TEXT PRIMARY KEY, start_time INTEGER," +
                    " partial_id INTEGER, status TEXT )"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT, exception_type TEXT," +
                    " message TEXT, declaring_class TEXT, file_name TEXT, line_number INTEGER, stack_trace TEXT )"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( non_fatal_id INTEGER, reported_at INTEGER," +
                    " state_file TEXT UNIQUE )"
            )
            // The ANRs kept for sync (AnrDbHelper), as the crash-and-ANR migration creates them
            // The surveys the surveys manager keeps (its rows read by SurveyDbHelper), as the APM database creates them
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS surveys_table ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT,isDismissible BOOLEAN,session_id TEXT)"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    companion object {
        const val NAME = "sdk_core.db"
        private const val VERSION = 1

        @Volatile
        private var instance: DatabaseHelper? = null

        /** The process's helper; the SDK must be built first, since the database needs its context. */
        @JvmStatic
        fun getInstance(): DatabaseHelper =
            instance ?: synchronized(this) {
                instance ?: CoreOpenHelper(
                    PreferenceFactory.context
                        ?: throw IllegalStateException("The SDK is not built: its database has no context")
                ).let { openHelper ->
                    // The connections DatabaseManager hands out are to this same database.
                    DatabaseManager.init(openHelper)
                    DatabaseHelper(openHelper)
                }.also { instance = it }
            }
    }
}
