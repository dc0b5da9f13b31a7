/*
 * Holds the session context, a push token cache and the last registered device info. On
 * construction it restores that device info from app preferences, where PushRegistrationCallback
 * writes it.
 */
package user.data

import android.content.Context
import app.lambda.SessionContext
import app.logging2.Logger2
import prefs.PreferenceAccessors
import com.sendbird.android.internal.user.PushDeviceInfo
import app.gson.GsonHolder
import prefs.AppPreferences
import preferences.PushTokenCache

class PushTokenManager(
    private val applicationContext: Context,
    internal val context: SessionContext
) {
    /**
     * Built on first access, so constructing the manager does not create the cache.
     */
    internal val cache: PushTokenCache by lazy { PushTokenCache(context) }
    internal var deviceInfo: PushDeviceInfo? = null

    /** The SDK context, as the login code names it. */
    internal val sdkContext: SessionContext
        get() = context

    init {
        val appPreferences = AppPreferences.instance
        Logger2.logFormatted("device info: ${PreferenceAccessors.k(appPreferences, "KEY_PUSH_DEVICE_INFO")}")
        PreferenceAccessors.k(appPreferences, "KEY_PUSH_DEVICE_INFO")?.let {
            deviceInfo = GsonHolder.gson.fromJson(it, PushDeviceInfo::class.java)
        }
    }
}
