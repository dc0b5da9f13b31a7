package app.mirazo

/**
 * A screen element of the tracked hierarchy: whether it is shown now, and for how long it has
 * been shown, in milliseconds.
 */
interface Displayable {
    val isVisible: Boolean

    fun visibleDuration(): Long
}
