package animation

import keyframes.Keyframe

/**
 * Plays a list of keyframes: setFrame picks the keyframe in force at that frame, and getValue
 * gives the animated value there.
 */
abstract class KeyframeAnimation(val keyframes: List<*>) {
    var frame: Float = 0f
        private set

    fun setFrame(frame: Float) {
        this.frame = frame
    }

    /** The keyframe in force at the current frame (the last one past the end). */
    protected fun currentKeyframe(): Keyframe? {
        val frames = keyframes.filterIsInstance<Keyframe>()
        return frames.firstOrNull { it.containsFrame(frame) } ?: frames.lastOrNull()
    }

    abstract fun getValue(): Any?
}
