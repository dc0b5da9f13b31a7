package dbutils

/** Turns query values into SQL selection arguments (their text; null stays null). */
object SqlArgs {
    @JvmStatic
    fun toSelectionArgs(values: List<*>): Array<String?> = Array(values.size) { values[it]?.toString() }
}
