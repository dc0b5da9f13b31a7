package app.database

import app.support3.DatabaseManager
import com.google.android.gms.internal.measurement.W1_2
import java.util.concurrent.TimeUnit

/**
 * The data disposal policies in force: the user-data policy first, then those of the loaded
 * plugins.
 */
class PolicyHolder {
    @JvmField
    var policies: List<Any> = ArrayList()

    companion object {
        /**
         * Deletes the user records (pairs of uuid and last-seen column values) not seen for more
         * than limit days, except those whose uuid is in keep.
         */
        @JvmStatic
        fun cleanUp(records: List<*>, limit: Long, keep: List<*>) {
            val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(limit)
            val stale = records.map { it as kotlin.Pair<*, *> }
                .filter { ((it.second as W1_2).c as Long) < oldest && (it.first as W1_2).c !in keep }
            if (stale.isEmpty()) return
            val connection = DatabaseManager.getInstance().openDatabase()
            try {
                for (record in stale) {
                    connection.delete("user", "uuid=?", arrayOf((record.first as W1_2).c as String?))
                }
            } finally {
                connection.closeDatabase()
            }
        }
    }
}
