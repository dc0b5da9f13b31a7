package parsing

import android.database.Cursor

/**
 * Reads a cursor's rows into models; null when there are none.
 */
interface CursorParser {
    fun parse(cursor: Cursor?): ArrayList<Any>?
}
