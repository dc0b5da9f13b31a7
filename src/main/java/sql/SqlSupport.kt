package sql

import android.database.sqlite.SQLiteDatabase

/**
 * Runs schema statements, and holds the SQL layer's state.
 */
class SqlSupport private constructor() {
    @Volatile
    @JvmField
    var state: Any? = null

    companion object {
        private val instance = SqlSupport()

        @JvmStatic
        fun getInstance(): SqlSupport = instance

        /**
         * Runs each statement in order.
         */
        @JvmStatic
        fun execSql(db: SQLiteDatabase, vararg statements: String) {
            for (statement in statements) {
                db.execSQL(statement)
            }
        }
    }
}
