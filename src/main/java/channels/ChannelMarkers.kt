package channels

/**
 * The marks a channel keeps in its cells in place of elements.
 */
object ChannelMarkers {
    /** Stands where no element is. */
    @JvmField
    val NO_ELEMENT: Any = Marker("NO_ELEMENT")

    private class Marker(private val name: String) {
        override fun toString(): String = "<$name>"
    }
}
