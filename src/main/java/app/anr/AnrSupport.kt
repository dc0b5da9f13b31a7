package app.anr

/**
 * Switch for the diagnostics events and a helper that copies varargs into a list.
 */
object AnrSupport {
    /** Whether diagnostic events are reported at all; the reporter checks it first. */
    @JvmField
    var isEnabled: Boolean = true

    /** The given items as a new mutable list, in order. */
    @JvmStatic
    fun <T> asCollection(vararg items: T): Collection<T> = ArrayList(items.asList())
}
