/*
 * Keeps bug reports in one table of the shared database, named by the constructor argument, with
 * one row per report holding its id, server token, upload state and connection error. The first
 * method that touches db opens the connection and creates the table if it is missing. fetchBugs
 * rebuilds Bug objects from the rows, insert writes one, and removeBug and deleteAll delete rows.
 */
package app.bugstore

import android.content.ContentValues
import android.content.Context
import app.support3.DatabaseManager
import bugs.Bug
import bugs.BugState

/**
 * Bug reports kept in one table of the SDK's database (id, server token, upload state, connection
 * error), created on first use.
 */
open class BugStore(@JvmField val table: String) {
    private val db by lazy {
        DatabaseManager.getInstance().openDatabase().also {
            it.execSQL(
                "CREATE TABLE IF NOT EXISTS $table (id TEXT PRIMARY KEY, temporary_server_token TEXT, " +
                    "state TEXT, connection_error TEXT)"
            )
        }
    }

    /** Every stored report, in the order they were stored. */
    fun fetchBugs(context: Context): List<Bug> {
        val bugs = ArrayList<Bug>()
        // Columns are read by position, so indices 0 to 3 must follow this projection's order;
        // sorting by rowid returns reports in insertion order.
        db.query(table, arrayOf("id", "temporary_server_token", "state", "connection_error"), null, null, "rowid").use {
            while (it.moveToNext()) {
                bugs.add(Bug(it.getString(0)).apply {
                    temporaryServerToken = it.getString(1)
                    // A null state reads back as READY_TO_BE_SENT; a stored name that no BugState
                    // constant has makes valueOf throw IllegalArgumentException.
                    state = it.getString(2)?.let { name -> BugState.valueOf(name) } ?: BugState.READY_TO_BE_SENT
                    connectionError = it.getString(3)
                })
            }
        }
        return bugs
    }

    fun insert(bug: Bug) {
        val values = ContentValues()
        values.put("id", bug.id)
        values.put("temporary_server_token", bug.temporaryServerToken)
        // The state is stored as its enum name, which fetchBugs turns back with valueOf.
        values.put("state", bug.state.name)
        values.put("connection_error", bug.connectionError)
        db.insert(table, values)
    }

    fun removeBug(id: String) {
        db.delete(table, "id = ?", arrayOf(id))
    }

    fun deleteAll() {
        db.delete(table, null, null)
    }

    fun close() {
        db.close()
    }
}
