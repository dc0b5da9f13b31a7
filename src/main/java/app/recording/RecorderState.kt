package app.recording

/**
 * A recording's state: whether it runs and when it started.
 */
class RecorderState {
    @JvmField var running: Boolean = false
    @JvmField var startedAt: Long = 0L
}
