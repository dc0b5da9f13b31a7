package app.recording

/** The one screen recording manager; getInstance() makes it on first use. */
class ScreenRecordingManager private constructor() {
    companion object {
        private val INSTANCE = ScreenRecordingManager()

        @JvmStatic
        fun getInstance(): ScreenRecordingManager = INSTANCE
    }
}
