package app.crash.settings

/** Crash reporting's runtime settings: until when the server asked not to send (rate limit). */
class CrashSettings private constructor() {
    @Volatile
    var retryAfterMillis: Long = 0L
        private set

    /** The server answered "too many requests": wait the given seconds before sending again. */
    fun setRetryAfter(seconds: Int) {
        retryAfterMillis = System.currentTimeMillis() + seconds * 1000L
    }

    fun resetRetryAfter(value: Long) {
        retryAfterMillis = value
    }

    fun isRateLimited(): Boolean = System.currentTimeMillis() < retryAfterMillis

    companion object {
        private val INSTANCE = CrashSettings()

        @JvmStatic
        fun getInstance(): CrashSettings = INSTANCE
    }
}
