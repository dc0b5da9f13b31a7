package billing

import android.content.Context
import android.util.Log

/**
 * Runs when a purchase query of the given kind has been answered; logs that the purchases of the
 * billing client version are now known to the app.
 */
class BillingCallback(
    val version: BillingClientVersion,
    val context: Context,
    val kind: Int
) : Runnable {
    override fun run() {
        Log.d("BillingCallback", "purchases of kind $kind answered for billing client $version in ${context.packageName}")
    }
}
