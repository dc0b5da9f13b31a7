package useractivity

/**
 * When the user was last seen using the app (millis; now until touched).
 */
object UserActivity {
    @Volatile
    private var lastSeen: Long = System.currentTimeMillis()

    @JvmStatic
    fun touch() {
        lastSeen = System.currentTimeMillis()
    }

    @JvmStatic
    fun getLastSeen(): Long = lastSeen
}
