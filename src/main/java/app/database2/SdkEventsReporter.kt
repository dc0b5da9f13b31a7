package app.database2

import app.helpers.SessionProvider
import dbhelper.DatabaseOpenHelper

/**
 * The diagnostics database ("ibg_diagnostics.db"): one instance, opened through the helper the
 * factory hands it on first use.
 */
class SdkEventsReporter {

    /** Whether writes are wrapped in a transaction; off while the helper is missing. */
    @JvmField
    var transactionsEnabled: Boolean = true

    /** Deletes the rows of table that match whereClause (all rows when it is null). */
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int {
        val helper = openHelper ?: return 0
        return helper.writableDatabase.delete(table, whereClause, whereArgs)
    }

    companion object {
        @JvmStatic
        var instance: SdkEventsReporter? = null

        @JvmField
        var openHelper: DatabaseOpenHelper? = null

        /** Opens the database on first use (see SessionProvider.getDiagnosticsDatabase). */
        @JvmField
        val factory: SessionProvider = SessionProvider(24)

        @JvmStatic
        fun isTransactionEnabled(reporter: SdkEventsReporter): Boolean {
            return reporter.transactionsEnabled && openHelper != null
        }
    }
}
