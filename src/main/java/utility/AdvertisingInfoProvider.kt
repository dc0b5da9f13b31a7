package utility

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The advertising id and the user's limit-ad-tracking choice, from Play services; null when unavailable. */
object AdvertisingInfoProvider {
    class Info(@JvmField val id: String?, @JvmField val isTrackingLimited: Boolean)

    @JvmStatic
    fun getInfo(context: Context): Info? = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        Info(info.id, info.isLimitAdTrackingEnabled)
    } catch (e: Exception) {
        null
    }
}
