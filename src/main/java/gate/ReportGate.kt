package gate

/**
 * Whether report uploads are held back (e.g. while rate limited).
 */
object ReportGate {
    @Volatile
    private var blockedUntil = 0L

    @JvmStatic
    fun blockUntil(time: Long) {
        blockedUntil = time
    }

    @JvmStatic
    fun isBlocked(): Boolean = System.currentTimeMillis() < blockedUntil
}
