/*
 * Runs one query against the SQLiteDatabase handed to invoke and returns the resulting cursor
 * inside a CursorWrapper. The table, columns, filter, grouping, order and limit are all fixed at
 * construction. Null parts are passed to query unchanged, so a null columns array selects every
 * column.
 */
package app.database2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.storage.CursorWrapper
import app.database.ListToArrayConverter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class QueryOperation(
    val table: String,
    val columns: Array<String>?,
    val where: String?,
    val whereArgs: List<ListToArrayConverter>,
    val groupBy: String?,
    val having: String?,
    val sortOrder: String?,
    val limit: String?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        val db = p1 as SQLiteDatabase
        // The where arguments are flattened into the array form that query expects, and they are
        // bound in order to the ? placeholders of where.
        val argsArray = ListToArrayConverter.toArray(whereArgs)
        val cursor: Cursor = db.query(
            table,
            columns,
            where,
            argsArray,
            groupBy,
            having,
            sortOrder,
            limit
        )
        return CursorWrapper(cursor)
    }
}
