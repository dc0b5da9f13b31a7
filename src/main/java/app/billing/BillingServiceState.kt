package app.billing

/**
 * Whether the Play in-app billing service interface is on the class path; purchase logging on the
 * billing proxy's stop runs only when it is.
 */
object BillingServiceState {
    @JvmStatic
    val isAvailable: Boolean? by lazy {
        try {
            Class.forName("com.android.vending.billing.IInAppBillingService\$Stub")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
