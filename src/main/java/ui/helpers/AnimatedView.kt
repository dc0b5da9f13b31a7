package ui.helpers

/**
 * A view that runs its own animation: whether one is running, and the redraw it does for a new
 * value (null when an animation has just ended).
 */
interface AnimatedView {
    var isAnimating: Boolean

    fun update(value: Any?)
}
