package dao

import android.database.sqlite.SQLiteDatabase

/** Base of the channel DAO: the writable and the readable handle of the chat cache database. */
abstract class BaseDao(val writableDb: Any?, val readableDb: Any?) {

    /**
     * Deletes the rows of the table the where clause picks (every row for a null clause), through
     * the given database or else the writable one. Answers how many rows went.
     */
    fun clear(db: SQLiteDatabase?, table: String, whereClause: String?): Int =
        (db ?: writableDb as SQLiteDatabase).delete(table, whereClause, null)
}
