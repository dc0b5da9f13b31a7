package app.recording

/**
 * The screen recording of a bug report: whether one is running, and its reset before a new report.
 */
class ScreenRecorder {
    companion object {
        @JvmStatic
        @Volatile
        var recording: Boolean = false

        @JvmStatic
        fun reset() {
            recording = false
        }
    }
}
