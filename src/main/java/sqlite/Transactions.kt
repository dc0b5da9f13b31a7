package sqlite

import android.database.sqlite.SQLiteDatabase

/** Runs [block] in one transaction: committed when it returns, rolled back when it throws. */
fun <T> SQLiteDatabase.runInTransaction(block: () -> T): T {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
