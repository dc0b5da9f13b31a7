package sql

/**
 * Helpers for "column IN (...)" selections: the placeholders and their string arguments are built
 * from the same list, so the counts always match.
 */
object SqlUtils {

    /**
     * One "?" per value, e.g. "(?,?,?)". An empty list gives "()", which matches no row.
     */
    fun placeholders(values: Collection<*>): String =
        values.joinToString(separator = ",", prefix = "(", postfix = ")") { "?" }

    /**
     * The selection arguments in the order of the placeholders.
     */
    fun selectionArgs(values: List<String>): ArrayList<String> = ArrayList(values)
}
