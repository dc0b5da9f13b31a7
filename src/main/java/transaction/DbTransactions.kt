package transaction

import android.database.sqlite.SQLiteDatabase
import app.database.runInTransaction

/** The chat database's transactions in the form its Java-style callers use. */
object DbTransactions {
    /** Runs the action in one transaction of the database and answers what it answers. */
    @JvmStatic
    fun <T> runInTransaction(db: SQLiteDatabase, action: () -> T): T = db.runInTransaction { action() }
}
