package sampling

/**
 * Turns the frame times the Choreographer reports into frame durations: each frame gives the
 * milliseconds since the frame before it; the first frame, and a duration above [sample]'s bound,
 * give null.
 */
class FrameSampler {
    private var lastFrameTimeNanos = -1L

    fun sample(frameTimeNanos: Long, bound: Float): Number? {
        val previous = lastFrameTimeNanos
        lastFrameTimeNanos = frameTimeNanos
        if (previous < 0 || frameTimeNanos < previous) return null
        val durationMs = (frameTimeNanos - previous) / 1_000_000L
        return if (durationMs > bound) null else durationMs
    }
}
