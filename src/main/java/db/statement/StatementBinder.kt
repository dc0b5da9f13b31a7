/*
 * Binds one SdkEvent to a prepared SQLiteStatement and runs it, as an insert when mode is 0 and
 * otherwise as an update or delete, returning the new row id or the affected row count.
 */
package db.statement

import android.database.sqlite.SQLiteStatement
import sdk.event.SdkEvent

class StatementBinder(private val entry: SdkEvent, private val mode: Int) : (SQLiteStatement) -> Any {
    override fun invoke(insertionStatement: SQLiteStatement): Any =
        when (mode) {
            0 -> {
                insertionStatement.bindString(1, entry.key)
                insertionStatement.bindString(2, entry.key)
                insertionStatement.bindString(3, entry.count.toString())
                insertionStatement.executeInsert()
            }
            else -> {
                // The placeholder order must match: count as text at 1 and 2, key at 3.
                insertionStatement.bindString(1, entry.count.toString())
                insertionStatement.bindString(2, entry.count.toString())
                insertionStatement.bindString(3, entry.key)
                insertionStatement.executeUpdateDelete()
            }
        }
}
