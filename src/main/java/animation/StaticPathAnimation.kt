package animation

import keyframes.Keyframe

/** A path value that does not change: the first keyframe's value at every frame. */
class StaticPathAnimation(keyframes: List<*>, val kind: Int) : KeyframeAnimation(keyframes) {
    override fun getValue(): Any? = (keyframes.firstOrNull() as Keyframe?)?.startValue
}
