package settings

/** Settings that live only while the process runs: whether a screen recording is going on and whether it is attached. */
class RuntimeSettings private constructor() {
    @Volatile
    var isRecording: Boolean = false

    /** Whether a finished screen recording is attached to the bug report. */
    @Volatile
    var isEnabled: Boolean = false

    companion object {
        private val INSTANCE = RuntimeSettings()

        @JvmStatic
        fun getInstance(): RuntimeSettings = INSTANCE
    }
}
