package billing

import android.content.Context
import android.os.Bundle
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Reads purchases from the Play in-app billing service (the AIDL IInAppBillingService, called by
 * reflection since it is not part of the build). With no service every query gives an empty list.
 */
object BillingHelper {
    @JvmField
    val instance = this

    private const val API_VERSION = 3
    private const val HISTORY_API_VERSION = 6
    private const val DATA_LIST = "INAPP_PURCHASE_DATA_LIST"
    // Purchases older than a day have been logged already or are too old to log.
    private const val PURCHASE_EXPIRE_MILLIS = 24 * 60 * 60 * 1000L

    /** The in-app purchases of the last day. */
    @JvmStatic
    fun getPurchases(context: Context, billingService: Any?): ArrayList<String> =
        filterPurchases(queryPurchases(context, billingService, "inapp"))

    fun loadClass(context: Context, name: String): Class<*>? = try {
        context.classLoader.loadClass(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    fun findMethod(type: Class<*>, name: String): Method? = type.methods.firstOrNull { it.name == name }

    fun queryPurchases(context: Context, billingService: Any?, type: String): ArrayList<String> =
        invoke(billingService, "getPurchases", API_VERSION, context.packageName, type, null)

    fun queryPurchaseHistory(context: Context, billingService: Any?): ArrayList<String> =
        invoke(billingService, "getPurchaseHistory", HISTORY_API_VERSION, context.packageName, "inapp", null, Bundle())

    /** Keeps the purchases (JSON with purchaseTime in ms) made within the last day. */
    fun filterPurchases(purchases: ArrayList<String>?): ArrayList<String> {
        val now = System.currentTimeMillis()
        val kept = ArrayList<String>()
        for (purchase in purchases ?: return kept) {
            val time = try {
                JSONObject(purchase).optLong("purchaseTime", 0L)
            } catch (e: Exception) {
                continue
            }
            if (time > 0 && now - time <= PURCHASE_EXPIRE_MILLIS) kept.add(purchase)
        }
        return kept
    }

    private fun invoke(service: Any?, name: String, vararg args: Any?): ArrayList<String> {
        if (service == null) return ArrayList()
        val method = service.javaClass.methods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }
            ?: return ArrayList()
        return try {
            (method.invoke(service, *args) as? Bundle)?.getStringArrayList(DATA_LIST) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
