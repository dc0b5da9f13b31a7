package app.database

import android.database.sqlite.SQLiteDatabase

/**
 * Runs the block in one transaction: it is committed when the block returns and rolled back when
 * the block throws. Answers what the block answers.
 */
inline fun <T> SQLiteDatabase.runInTransaction(block: () -> T): T {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
