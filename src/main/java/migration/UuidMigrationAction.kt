package migration

import app.database.DatabaseHelper
import app.database.ListToArrayConverter
import app.dbvalues.DbContentValues
import io.reactivex.functions.Action

/**
 * Moves the user's stored records from [oldUuid] to [newUuid]: the user row and the rows that
 * belong to it (its event counts, attributes and survey interactions). A null new uuid moves
 * nothing.
 */
class UuidMigrationAction(private val newUuid: String?, private val oldUuid: String) : Action {
    override fun run() {
        val uuid = newUuid ?: return
        val database = DatabaseHelper.getInstance()
        for (table in TABLES) {
            val values = DbContentValues(1)
            values.putString("uuid", uuid, true)
            database.update(table, values, "uuid = ?", listOf(ListToArrayConverter(oldUuid, true)))
        }
    }

    private companion object {
        val TABLES = listOf("user", "user_events_logs", "user_attributes_table", "user_interaction")
    }
}
