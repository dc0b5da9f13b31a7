/*
 * Represents a logged-in connection built from a LoginSessionCommand. onConnect copies the
 * session's user, config and app info into the SDK context and persists them when local caching is
 * on, using the keys ConnectingState.onlyIf reads back. It then lowers the changelog base
 * timestamp, refreshes push device info and starts the pinger. Failure, timeout, cancel,
 * session-expiry and retry callbacks move to InternalDisconnectedState with differing
 * ReconnectBypass values or a cause, and disconnect moves to LogoutState with the given reason.
 * Received commands are posted to the handler through MultiTaskLambda instead of being queued.
 */
package app.chat.reconnect

import app.chat.command.LoginBaseCommand
import app.chat.command.LoginSessionCommand
import app.dispatch2.TaskDispatcher
import app.lambda.MultiTaskLambda
import app.logging2.Logger2 as Logger
import app.request.AesUtils
import app.request.ConnectionState2
import callback.ConnectCallback
import callback.EventCallback
import prefs.PreferenceAccessors
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.user.PushData
import com.sendbird.android.internal.user.PushDeviceInfo
import connection.state.ConnectionStateManager
import connection.state.LogoutReason
import jsonutil.JsonUtils
import prefs.AppPreferences
import pushrequest.PushDeviceInfoRequest
import reconnect.ReconnectBypass
import app.gson.GsonHolder
import session.SessionManagerImpl

internal class LoginState(val logiEventCommand: LoginSessionCommand) : ConnectionEventListener {

    /**
     * Runs once per onConnect, before the pinger starts, so the context already reflects the new
     * session when pings begin.
     */
    private fun updateConnectionContext(sessionCommand: LoginSessionCommand, manager: SessionManagerImpl) {
        val sessionState = sessionCommand.sessionState
        val context = manager.sdkContext
        context.currentUser = sessionState.user
        val connectState = sessionState.appConfig

        val reconnectState = context.reconnectState
        // The existing reconnect config is updated in place from the session's appConfig rather
        // than replaced.
        reconnectState.update(connectState)
        var appInfo = context.appInfo
        // An existing appInfo is merged with appConfig. On first login the session's appInfo is
        // adopted as is, so appInfo is non-null below.
        if (appInfo != null) {
            appInfo.update(connectState)
        } else {
            appInfo = sessionState.appInfo
            context.appInfo = appInfo
        }
        // A null session key is stored as an empty string, so currentUserId itself is never null.
        context.currentUserId = sessionState.sessionKey ?: ""
        if (context.useLocalCaching.get()) {
            val pref = AppPreferences.USER

            // store 'currentUser'
            PreferenceAccessors.q(pref, "KEY_CURRENT_USER", sessionState.user.toJson().toString())

            // store connection config
            val config = context.reconnectState
            val configJson = JsonObject()
            // Ping interval and pong timeout are divided by 1000 before storing; for example,
            // 15000 is stored as 15.
            configJson.addProperty("ping_interval", config.pingInterval / 1000)
            configJson.addProperty("pong_timeout", config.pongTimeout / 1000)
            configJson.addProperty("login_ts", config.loginTs)
            configJson.addProperty("max_unread_cnt_on_super_group", config.maxUnreadCountOnSuperGroup)
            var bcDuration = config.bcDuration
            // A bcDuration of 500 is stored as 0, other non-negative values use integer division
            // by 1000 (2500 becomes 2), and negative values are stored unchanged (-1 stays -1).
            if (bcDuration == 500L) {
                bcDuration = 0L
            } else if (bcDuration >= 0L) {
                bcDuration /= 1000L
            }
            configJson.addProperty("bc_duration", bcDuration)
            val reconnect = config.reconnect
            if (reconnect != null) {
                configJson.add("reconnect", reconnect)
            }
            configJson.addProperty("concurrent_call_limit", config.concurrentCallLimit)
            // Float division keeps fractions; for example, a backOffDelay of 1500 is stored as
            // 1.5.
            configJson.addProperty("back_off_delay", config.backOffDelay / 1000.0f)
            PreferenceAccessors.q(pref, "KEY_CONNECTION_CONFIG", configJson.toString())

            // store app info
            val appInfoJson = synchronized(appInfo) {
                JsonObject().apply {
                    addProperty("emoji_hash", appInfo.emojiHash)
                    addProperty("file_upload_size_limit", appInfo.fileUploadSizeLimit)
                    addProperty("use_reaction", appInfo.useReaction)
                    JsonUtils.addList(this, "premium_feature_list", appInfo.premiumFeatureList)
                    JsonUtils.addList(this, "application_attributes", appInfo.applicationAttributes)
                    addProperty("disable_supergroup_mack", appInfo.disableSupergroupMack)
                    addProperty("allow_sdk_log_ingestion", appInfo.allowSdkLogIngestion)
                    JsonUtils.addElement(this, "notifications", appInfo.notifications?.toJson())
                    val uikitConfig = appInfo.uikitConfig
                    // Only last_updated_at of the UIKit config is persisted.
                    val uikitConfigJson = JsonObject()
                    uikitConfigJson.addProperty("last_updated_at", uikitConfig.lastUpdatedAt)
                    JsonUtils.addElement(this, "uikit_config", uikitConfigJson)
                    addProperty("multiple_file_send_max_size", appInfo.multipleFileSendMaxSize)
                }
            }
            PreferenceAccessors.q(pref, "KEY_CURRENT_APP_INFO", appInfoJson.toString())
        }

        val reconnectState1 = context.reconnectState
        val newExpiryMillis = reconnectState1.loginTs
        // The expiry can only move earlier. For example, with expiryMillis 2000, a loginTs of 1500
        // replaces it and is saved under KEY_CHANGELOG_BASE_TS, while 3000 or 0 is ignored. This
        // write happens even when local caching is off.
        if (newExpiryMillis > 0 && newExpiryMillis < context.expiryMillis) {
            context.expiryMillis = newExpiryMillis
            AppPreferences.USER.preferences?.edit()?.putLong("KEY_CHANGELOG_BASE_TS", newExpiryMillis)?.apply()
        }

        // update push info
        manager.pushTokenManager.value.let { pushTokenManager ->
            if (sessionState.appInfo.getFeatureKeys().contains("sdk_device_token_cache")) {
                val cachedDeletedAt = pushTokenManager.cache.preferences.getLong("device_token_last_deleted_at", 0L)
                val deletedAt = sessionState.deletedAt
                if (deletedAt > cachedDeletedAt) {
                    pushTokenManager.cache.clear()
                    pushTokenManager.cache.preferences.edit().putLong("device_token_last_deleted_at", deletedAt).apply()
                }
            } else {
                pushTokenManager.cache.clearAll()
            }

            val deviceInfo = PushDeviceInfo()
            // A fresh PushDeviceInfo is compared with the stored one, and a request is considered
            // only when they differ.
            if (pushTokenManager.deviceInfo != deviceInfo) {
                Logger.logDebug("updateDevicePushInfo. current: ${pushTokenManager.deviceInfo}, updated: $deviceInfo, pushData: ${PreferenceAccessors.k(AppPreferences.PUSH, "KEY_PUSH_DATA")}")
                val pushDataJson = PreferenceAccessors.k(AppPreferences.PUSH, "KEY_PUSH_DATA")
                // Without stored push data no request is sent, even when the device info changed.
                val pushData: PushData? = if (pushDataJson != null) {
                    GsonHolder.gson.fromJson(pushDataJson, PushData::class.java)
                } else {
                    null
                }
                if (pushData != null) {
                    val sdkContext = pushTokenManager.sdkContext
                    val pushInfo = PushDeviceInfoRequest(pushData, deviceInfo, sdkContext.currentUser)
                    AesUtils.sendRequest(sdkContext.requestQueue, pushInfo, TaskDispatcher(24, pushTokenManager, deviceInfo))
                }
            }
        }
    }

    override fun onConnect(context: ConnectionStateManager) {
        super.onConnect(context)
        updateConnectionContext(logiEventCommand, context.currentUserManager)
        // The pinger starts only after the context update has finished.
        context.startPinger()
    }

    override fun onConnectionStarted(context: ConnectionStateManager) {
        super.onConnectionStarted(context)
    }

    override fun onConnectionFailed(context: ConnectionStateManager, e: SendbirdException?) {
        super.onConnectionFailed(context, e)
        // The failure exception is passed on as the cause of the disconnect.
        context.changeState2(InternalDisconnectedState(cause = e))
    }

    override fun onConnectionCancelled(context: ConnectionStateManager) {
        super.onConnectionCancelled(context)
        context.changeState2(InternalDisconnectedState())
    }

    override fun onConnectionClosed(context: ConnectionStateManager) {
        super.onConnectionClosed(context)
    }

    override fun onConnectionTimeout(context: ConnectionStateManager) {
        super.onConnectionTimeout(context)
        context.changeState2(InternalDisconnectedState())
    }

    override fun onConnectionFailed(context: ConnectionStateManager, state: ConnectionState2?, e: SendbirdException) {
        super.onConnectionFailed(context, state, e)
        // A socket failure gets the same ReconnectBypass(6, true, false) that onRetryRequested
        // uses, whatever state the socket layer reports.
        context.changeState2(InternalDisconnectedState(ReconnectBypass(6, true, false)))
    }

    override fun onSessionExpired(context: ConnectionStateManager) {
        super.onSessionExpired(context)
        // Session expiry passes a different bypass value, 2, than socket failures do.
        context.changeState2(InternalDisconnectedState(ReconnectBypass(2, false, false)))
    }

    override fun onReconnectStarted(context: ConnectionStateManager, state: ConnectionState2?) {
        super.onReconnectStarted(context, state)
    }

    override fun onReconnectionChanged(context: ConnectionStateManager, on: Boolean) {
        super.onReconnectionChanged(context, on)
    }

    override fun onResumed(context: ConnectionStateManager) {
        super.onResumed(context)
        // On resume only the pinger is restarted; the state does not change.
        context.startPinger()
    }

    override fun onUserUpdated(context: ConnectionStateManager, updateEvent: LoginBaseCommand) {
        super.onUserUpdated(context, updateEvent)
    }

    override fun onCommandReceived(context: ConnectionStateManager, sendCallback: ConnectCallback?) {
        super.onCommandReceived(context, sendCallback)
        // Unlike ConnectingState, commands are not held back; each is posted to the handler right
        // away.
        context.postOnHandler(MultiTaskLambda(6, sendCallback, context))
    }

    override fun onStateChanged(context: ConnectionStateManager, logoutReason: LogoutReason, handler: EventCallback?) {
        Logger.logVerbose("[${LoginState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: ${handler})")
        // Unlike ConnectingState, the caller's logoutReason is used. The handler is posted with
        // ConnectionHandlerAction index 0, which calls onDisconnected just as index 1 does.
        context.changeState2(LogoutState(logoutReason))
        context.postOnHandler(ConnectionHandlerAction(handler, 0))
    }

    override fun onRetryRequested(context: ConnectionStateManager) {
        super.onRetryRequested(context)
        context.changeState2(InternalDisconnectedState(ReconnectBypass(6, true, false)))
    }

    override fun onPingReceived(context: ConnectionStateManager) {
        super.onPingReceived(context)
    }

    override fun getName(): String = LoginState::class.java.simpleName

    override fun toString(): String {
        return "${LoginState::class.java.simpleName}(userId=${logiEventCommand.sessionState.user.userId})"
    }

    override fun onNetworkLost(context: ConnectionStateManager) {
        super.onNetworkLost(context)
    }
}
