package keyframes

/**
 * One keyframe of an animated value: the value at its start and end and the frames it spans (an
 * open end runs to the next keyframe). It is static when the value does not change over it.
 */
class Keyframe(
    val startValue: Any?,
    val endValue: Any?,
    val startFrame: Float,
    val endFrame: Float?,
) {
    /** A keyframe holding one value throughout. */
    constructor(value: Any?) : this(value, value, 0f, Float.MAX_VALUE)

    fun isStatic(): Boolean = endValue == null || startValue == endValue

    fun containsFrame(frame: Float): Boolean = frame >= startFrame && (endFrame == null || frame < endFrame)
}
