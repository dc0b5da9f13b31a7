package app.database

import app.enums.DbColumns

/** The chat cache's message table: the columns a message row is read with. */
object MessageTable {
    @JvmField
    val COLUMNS: Array<String> = DbColumns.MESSAGE_COLUMNS
}
