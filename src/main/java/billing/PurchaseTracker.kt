package billing

import android.content.Context
import app.collections.AppContextHolder
import appevents.AppIdPair
import appevents.EventQueue
import org.json.JSONObject

/**
 * Logs purchases as app events: each purchase (its JSON) becomes a "fb_mobile_purchase" event, or
 * "Subscribe" for a subscription, queued for the app id.
 */
object PurchaseTracker {
    // The bound billing service, when there is one.
    @JvmField
    @Volatile
    var billingService: Any? = null

    @JvmStatic
    fun logPurchases(context: Context, purchases: ArrayList<*>?, isSubscription: Boolean) {
        if (purchases.isNullOrEmpty()) return
        val applicationId = AppContextHolder.getApplicationId() ?: context.packageName
        val pair = AppIdPair(null, applicationId)
        for (purchase in purchases) {
            val event = JSONObject()
                .put("_eventName", if (isSubscription) "Subscribe" else "fb_mobile_purchase")
                .put("purchase", purchase.toString())
            EventQueue.eventCollection.add(pair, event)
        }
    }
}
