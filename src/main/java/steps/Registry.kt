/*
 * One shared, synchronized list keeps steps in the order added, nulls and duplicates included.
 */
package steps

/**
 * The user steps recorded for reports.
 */
class Registry private constructor() {
    private val steps = ArrayList<Any?>()

    @Synchronized
    fun add(step: Any?) {
        steps.add(step)
    }

    /**
     * Returns a copy, so callers may iterate it while steps are still being added.
     */
    @Synchronized
    fun getAll(): List<Any?> = ArrayList(steps)

    @Synchronized
    fun clear() {
        steps.clear()
    }

    companion object {
        private val instance = Registry()

        @JvmStatic
        fun getInstance(): Registry = instance
    }
}
