/*
 * Reads and writes these settings in the "instabug" shared preferences of the application context.
 * With no context, the getters return their defaults (empty token, chat push on) and the setters
 * write nothing.
 */
package app.settings

import android.content.Context
import app.core.FeatureState
import app.holder.ConfigProvider
import util.ContextInitializer

/** The SDK core's stored settings the push parts read: the push token, chat push, feature states. */
object CoreSettings {
    private fun preferences() =
        ContextInitializer.getApplicationContext()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPushNotificationToken(): String = preferences()?.getString("ibc_push_notification_token", "") ?: ""

    @JvmStatic
    fun setPushNotificationToken(token: String?) {
        // The write is applied in the background. A null token is stored as a removal of the key,
        // so the getter then gives the empty default.
        preferences()?.edit()?.putString("ibc_push_notification_token", token)?.apply()
    }

    @JvmStatic
    fun isChatPushEnabled(): Boolean = preferences()?.getBoolean("ib_chat_push_enabled", true) ?: true

    @JvmStatic
    fun setChatPushEnabled(enabled: Boolean) {
        preferences()?.edit()?.putBoolean("ib_chat_push_enabled", enabled)?.apply()
    }

    @JvmStatic
    fun getFeatureState(feature: String): FeatureState = ConfigProvider.getFeatureState(feature, true)
}
