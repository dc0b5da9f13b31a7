package db

import android.database.sqlite.SQLiteDatabase

/**
 * Base of the chat cache's DAOs: writes go through [database], reads through [readableDatabase].
 * Both are the opened SQLiteDatabase handles the DAO was built with.
 */
abstract class DaoBase(private val writable: Any, private val readable: Any) {
    val database: SQLiteDatabase
        get() = writable as SQLiteDatabase

    val readableDatabase: SQLiteDatabase
        get() = readable as SQLiteDatabase
}
