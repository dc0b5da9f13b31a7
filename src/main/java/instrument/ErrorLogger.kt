package instrument

/**
 * Whether the crash shield's caught errors are logged (turned on with crash-shield reporting).
 */
object ErrorLogger {
    @JvmField
    @Volatile
    var enabled = false
}
