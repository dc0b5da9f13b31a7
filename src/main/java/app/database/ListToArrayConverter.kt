package app.database

/**
 * One bound argument of a where clause ("?" in the SQL), with the flag its caller gives it. The
 * database helper turns a list of them into the String array SQLite binds.
 */
class ListToArrayConverter(@JvmField val value: String?, @JvmField val flag: Boolean) {
    companion object {
        /** The values in order, as SQLite's selectionArgs; null for no list. */
        @JvmStatic
        fun toArray(args: List<ListToArrayConverter>?): Array<String?>? =
            args?.map { it.value }?.toTypedArray()
    }
}
