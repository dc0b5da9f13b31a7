package billing

/**
 * Automatic purchase logging: once started, the billing proxy's stop logs the new purchases
 * (ActivityCallbacks does that on the stop).
 */
object PurchaseAutoLogger {
    @JvmField
    @Volatile
    var started = false

    @JvmStatic
    fun start() {
        started = true
    }
}
