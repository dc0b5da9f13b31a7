package animation

/**
 * A path value animated over its keyframes: the start value of the keyframe in force, or its end
 * value once the frame reaches the keyframe's end.
 */
class PathAnimation(keyframes: List<*>) : KeyframeAnimation(keyframes) {
    override fun getValue(): Any? {
        val keyframe = currentKeyframe() ?: return null
        val end = keyframe.endFrame
        return if (end != null && frame >= end && keyframe.endValue != null) keyframe.endValue else keyframe.startValue
    }
}
