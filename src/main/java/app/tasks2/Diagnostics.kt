package app.tasks2

/**
 * Marks a value as safe to appear in diagnostics logs.
 */
object Diagnostics {
    /**
     * A logged value; its text is the value's.
     */
    class Safe(@JvmField val value: String?) {
        override fun toString(): String = value ?: "null"
    }

    @JvmStatic
    fun wrap(value: String?): Safe = Safe(value)
}
