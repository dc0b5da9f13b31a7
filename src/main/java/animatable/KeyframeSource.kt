package animatable

import animation.KeyframeAnimation

/** An animatable value given as keyframes, which builds the animation that plays them. */
interface KeyframeSource {
    fun createAnimation(): KeyframeAnimation
    fun isStatic(): Boolean
    fun getKeyframes(): List<*>
}
