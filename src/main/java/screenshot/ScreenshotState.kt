package screenshot

/** Whether screenshots are being taken for the current capture, and a reset for the next one. */
class ScreenshotState private constructor() {
    @Volatile
    var enabled: Boolean? = null

    fun reset() {
        enabled = null
    }

    companion object {
        private val INSTANCE = ScreenshotState()

        @JvmStatic
        fun getInstance(): ScreenshotState = INSTANCE
    }
}
