/*
 * Handles the server's reply to a push token registration. On success it records the device info
 * on the PushTokenManager and saves the token, its type and the device info as JSON in app
 * preferences. When the session's features include "sdk_device_token_cache", it also adds the
 * token to the manager's cache, and then it reports SUCCESS. A CommandResult is reported as ERROR
 * together with its error, and the listener may be null.
 */
package user.data

import app.socket.CommandCallback
import app.util2.AppUtils
import prefs.PreferenceAccessors
import com.sendbird.android.internal.user.PushData
import com.sendbird.android.internal.user.PushDeviceInfo
import app.request.CommandResult
import app.request.RequestResult
import app.request.ResultSuccess
import handler.PushTokenCallback
import app.gson.GsonHolder
import prefs.AppPreferences
import push.PushResult
import push.PushTokenType
import token.TokenParser

internal class PushRegistrationCallback(
    private val manager: PushTokenManager,
    private val deviceInfo: PushDeviceInfo,
    private val token: String,
    private val type: PushTokenType,
    private val listener: PushTokenCallback?
) : CommandCallback {
    private val forceDelete: Boolean = false

    override fun onResponse(response: RequestResult) {
        when (response) {
            is ResultSuccess -> {
                manager.deviceInfo = deviceInfo

                AppPreferences.instance.also { preferences ->
                    PreferenceAccessors.q(preferences, "KEY_PUSH_DATA", GsonHolder.gson.toJson(PushData(token, type.value)))
                    PreferenceAccessors.q(preferences, "KEY_PUSH_DEVICE_INFO", GsonHolder.gson.toJson(deviceInfo))
                }

                val context = manager.context
                // sdkFeatures may be null, which makes this null; the check below treats null like
                // false, so the cache changes only when the feature list exists and contains the
                // flag.
                val isFeatureEnabled = context.sdkFeatures?.any { it == "sdk_device_token_cache" }

                if (isFeatureEnabled == true) {
                    if (forceDelete) {
                        val timestamp = AppUtils.getLongOrNull("device_token_last_deleted_at", response.data)
                        if (timestamp != null) {
                            manager.cache.setLastDeletedAt(timestamp)
                        }
                        manager.cache.clear()
                    }

                    // Stores the tokens parsed from the raw token string under this token type.
                    manager.cache.addAll(type, TokenParser.parse(token))
                }

                listener?.onResult(PushResult.SUCCESS, null)
            }

            is CommandResult -> {
                if (listener != null) {
                    listener.onResult(PushResult.ERROR, response.error)
                }
            }
        }
    }
}
