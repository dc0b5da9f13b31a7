package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Brings a database's schema to the current version.
 */
interface Migration {
    fun migrate(database: SQLiteDatabase)
}
