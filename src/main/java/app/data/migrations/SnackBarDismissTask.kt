package app.data.migrations

import android.database.sqlite.SQLiteDatabase

/** One schema step of the SDK's database, run on the open database when it moves up a version. */
interface SnackBarDismissTask {
    fun migrate(db: SQLiteDatabase)
}
