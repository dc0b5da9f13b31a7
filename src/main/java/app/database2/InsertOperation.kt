/*
 * Inserts one row built from valuesFactory into the SQLiteDatabase passed to invoke, and type
 * selects both the table and the conflict rule. Type 0 writes diagnostics_custom_traces with a
 * plain insert. Type 1 writes non_fatal_occurrence and ignores conflicts. Type 2 writes non_fatal
 * and replaces a clashing row.
 */
package app.database2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.launch.TaggedHolder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class InsertOperation(val valuesFactory: TaggedHolder, val type: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Type 0 and any value above 2 fall to the last branch.
     */
    val table: String = when (type) {
        1 -> "non_fatal_occurrence"
        2 -> "non_fatal"
        else -> "diagnostics_custom_traces"
    }

    val nullColumnHack: String? = null

    /**
     * Returns the new row id from SQLiteDatabase, which is -1 when the insert fails or, under
     * CONFLICT_IGNORE, when a conflict skips the row.
     */
    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> {
                val db = p1 as SQLiteDatabase
                val values: ContentValues = valuesFactory.toContentValues()
                db.insert(table, nullColumnHack, values)
            }
            1 -> {
                val db = p1 as SQLiteDatabase
                val values: ContentValues = valuesFactory.toContentValues()
                db.insertWithOnConflict(
                    table,
                    nullColumnHack,
                    values,
                    SQLiteDatabase.CONFLICT_IGNORE
                )
            }
            else -> {
                // Any type other than 0 or 1 lands here, so a type above 2 replaces rows in
                // diagnostics_custom_traces.
                val db = p1 as SQLiteDatabase
                val values: ContentValues = valuesFactory.toContentValues()
                db.insertWithOnConflict(
                    table,
                    nullColumnHack,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
        }
    }
}
