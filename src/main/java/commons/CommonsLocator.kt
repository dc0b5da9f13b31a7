package commons

/** Where the crash-reporting commons find their shared helpers. */
object CommonsLocator {

    private val limitsApplier = LimitsApplier()

    @JvmStatic
    fun limitsApplier(): LimitsApplier = limitsApplier

    /** Holds the limits that caps on reported data pass through. */
    class LimitsApplier {
        @JvmField
        val limits = Limits()
    }

    /** A cap passes through unchanged. */
    class Limits {
        fun applyLimit(limit: Int): Int = limit
    }
}
