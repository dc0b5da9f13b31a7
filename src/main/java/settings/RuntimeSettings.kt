package settings

/** Settings that live only while the process runs: whether a screen recording is going on. */
class RuntimeSettings private constructor() {
    @Volatile
    var isRecording: Boolean = false

    companion object {
        private val INSTANCE = RuntimeSettings()

        @JvmStatic
        fun getInstance(): RuntimeSettings = INSTANCE
    }
}
