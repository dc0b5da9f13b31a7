package app.dbcursor

import app.database.CursorWrapper

/** The text in the named column of the current row; a missing column throws. */
fun CursorWrapper.getString(column: String): String = cursor.getString(getColumnIndexOrThrow(column))
