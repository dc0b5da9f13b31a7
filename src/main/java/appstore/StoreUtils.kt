package appstore

import android.content.Context
import android.os.Build
import org.json.JSONException
import org.json.JSONObject

/** Which store installed the app, and the sessions sync settings the server sends as JSON. */
object StoreUtils {

    /** How and how often sessions are synced; mode 0 means not set. */
    class SyncConfiguration(
        @JvmField val syncMode: Int,
        @JvmField val syncIntervalMinutes: Long,
    )

    private val STORES = mapOf(
        "com.android.vending" to "play.google.com",
        "com.amazon.venezia" to "amazon.com",
        "com.huawei.appmarket" to "appgallery.huawei.com",
        "com.sec.android.app.samsungapps" to "galaxystore.samsung.com",
    )

    /** The installing store's host, or null for a side-loaded app or an unknown store. */
    @JvmStatic
    fun getStoreUrl(context: Context?): String? {
        if (context == null) return null
        return try {
            val pm = context.packageManager
            val installer = if (Build.VERSION.SDK_INT >= 30) {
                pm.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION") pm.getInstallerPackageName(context.packageName)
            }
            STORES[installer]
        } catch (e: Exception) {
            null
        }
    }

    /** Reads {"mode": n, "interval": minutes}; malformed JSON gives the unset configuration. */
    @JvmStatic
    fun parseSyncConfiguration(json: String?): SyncConfiguration = try {
        val obj = JSONObject(json ?: "{}")
        SyncConfiguration(obj.optInt("mode", 0), obj.optLong("interval", 0L))
    } catch (e: JSONException) {
        SyncConfiguration(0, 0L)
    }
}
