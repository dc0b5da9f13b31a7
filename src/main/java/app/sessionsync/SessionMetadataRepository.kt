/*
 * Reads and writes rows of the session_replay_metadata table, keyed by suuid. Each method wraps
 * its database call in runCatching and logs failures through onError. Both queries fall back to an
 * empty list, and they share a cursor helper that turns rows into SRSessionMetadata.
 */
package app.sessionsync

import app.database.CursorWrapper
import app.database.DatabaseHelper
import app.database.QueryArg
import app.dbcursor.getString
import app.dbquery.buildRequest
import app.dbquery.joinParenthesized
import app.dbquery.wrapAll
import app.dbvalues.DbContentValues
import app.errorhandling.onError

internal class SessionMetadataRepository(
    private val database: DatabaseHelper,
) {
    internal fun getSessionsByStatus(vararg statuses: String): List<SRSessionMetadata> {
        return runCatching {
            val statusList = listOf(*statuses)
            // The IN clause and its where arguments are built from the same list, so the values
            // stay in the order the statuses were passed.
            val statement = "status IN " + statusList.joinParenthesized()
            // A null request yields an empty list, the same as a failed query.
            database.buildRequest(
                tableName = "session_replay_metadata",
                where = statement to statusList.wrapAll()
            )?.use { it.readSessions() } ?: listOf()
        }.onError(
            errorMsg = "Failed to query SR sessions metadata by status",
            returns = listOf()
        )
    }

    internal fun getAllSessions(): List<SRSessionMetadata> {
        return runCatching {
            database.buildRequest(
                tableName = "session_replay_metadata"
            )?.use { it.readSessions() } ?: listOf()
        }.onError(
            errorMsg = "Failed to query SR sessions",
            returns = listOf()
        )
    }

    internal fun insertSession(uuid: String, startTime: Long, partialIndex: UInt, status: String) = runCatching {
        database.insert(
            "session_replay_metadata",
            DbContentValues(8).apply {
                putString("suuid", uuid, true)
                putLong("start_time", startTime, true)
                // The UInt index is stored as a Long and read back with toUInt, so the full range
                // round-trips; for example, 4294967295u stays 4294967295.
                putLong("partial_id", partialIndex.toLong(), true)
                putString("status", status, true)
            }
        )
    }.onError(errorMsg = "Failed to insert SR session metadata")

    /**
     * Removes every row whose suuid matches.
     */
    internal fun deleteSession(uuid: String) = runCatching {
        database.delete(
            "session_replay_metadata",
            "suuid = ?",
            listOf(QueryArg(uuid, true))
        )
    }.onError(errorMsg = "Failed to delete SR session metadata")

    internal fun updateSessionStatus(uuid: String, status: String?) = runCatching {
        database.update(
            "session_replay_metadata",
            DbContentValues(8).apply {
                putString("status", status, true)
            },
            "suuid = ?",
            listOf(QueryArg(uuid, true))
        )
    }.onError(errorMsg = "Failed to update SR session metadata status")

    /**
     * Reads rows in cursor order until moveToNext returns false. If the start_time or partial_id
     * column is missing, getColumnIndexOrThrow throws, and the callers' runCatching turns that
     * into an empty list.
     */
    private fun CursorWrapper.readSessions() = ArrayList<SRSessionMetadata>().apply {
        while (cursor.moveToNext()) {
            add(
                SRSessionMetadata(
                    uuid = getString("suuid"),
                    startTime = getLong(getColumnIndexOrThrow("start_time")),
                    partialId = getLong(getColumnIndexOrThrow("partial_id")).toUInt(),
                    status = getString("status"),
                )
            )
        }
    }
}
