package app.database

/**
 * One bound argument of a where clause ("?" in the SQL). skipTransform true keeps it out of the
 * database encryption's transform, as the values it is matched against were (no encryption in this
 * build). The database helper turns a list of them into the String array SQLite binds.
 */
class ListToArrayConverter(@JvmField val value: String?, @JvmField val skipTransform: Boolean) {
    companion object {
        /** The values in order, as SQLite's selectionArgs; null for no list. */
        @JvmStatic
        fun toArray(args: List<ListToArrayConverter>?): Array<String?>? =
            args?.map { it.value }?.toTypedArray()
    }
}
