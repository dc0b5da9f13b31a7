/*
 * Wraps a nullable payload string and an integer kind in one object that can act as a task, a
 * state listener, an easing curve, a token source and a channel lookup. Each interface method
 * reads the same payload, and run and map2 also branch on kind. In run, kind 1 turns the payload
 * into an IBG_LOG record, and any other kind handles it as a new push token. Both fields are fixed
 * at construction, so behaviour depends on how the object was built.
 */
package app.listeners

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import app.channel.ModelMapper
import app.channel.callbacks.ChannelCallback
import app.channel.sync.PreferencesEditor
import app.channel.sync.PreferencesStore
import app.core.FeatureFlags
import app.core.FeatureState
import app.counter.CounterItem
import app.core.InstabugFacade
import app.events.Listener
import app.groupchannel.BaseChannelDaoImpl
import app.holder.Compressor
import app.instabug.core.ServiceLocator
import app.instabug.core.ServiceLocator as LazyHolder
import app.listeners3.SessionReplayConfig
import app.log.LogDistributor
import app.logmodel.AnrSupport
import app.logmodel.BatchRecord
import app.logmodel.LogConstants
import app.push.PushNotifier
import app.reporting.ErrorReporter2
import app.sdk.SdkState
import app.session6.SessionStore
import app.settings.CoreSettings
import app.task.FunctionalTask
import com.facebook.FacebookException
import com.instabug.chat.ChatPlugin
import net.ellazo.TokenProvider

class InstabugTask(
    val payload: String?,
    val kind: Int
) : FunctionalTask,
    Listener,
    Interpolator,
    TokenProvider,
    ModelMapper {

    /**
     * Only a true state builds a CounterItem from the payload. Exceptions from parsing or
     * reporting are caught and dropped.
     */
    override fun onStateChanged(z: Boolean) {
        val str = payload
        FacebookException.Companion
        if (z) {
            try {
                val counterItem = CounterItem(str)
                if (counterItem.value != null && counterItem.extra != null) {
                    ErrorReporter2.report(counterItem.key, counterItem.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun map2(a1: ChannelCallback<*>): Any? {
        // The cast throws if the callback is not a BaseChannelDaoImpl, and every branch throws if
        // payload is null.
        val baseChannelDaoImpl = a1 as BaseChannelDaoImpl
        // Kind 7 checks existence and returns the result. Every other kind, including 6, returns
        // the channel found by payload.
        when (kind) {
            6 -> {
                val str = payload
                return baseChannelDaoImpl.get(str!!)
            }
            7 -> {
                val str2 = payload
                return baseChannelDaoImpl.hasChannel(str2!!)
            }
            else -> {
                val str = payload
                return baseChannelDaoImpl.get(str!!)
            }
        }
    }

    /**
     * The payload names the easing curve. The float input is widened to double for the curve and
     * narrowed back.
     */
    override fun getInterpolation(f: Float): Float {
        val str = payload
        return androidx.constraintlayout.core.motion.utils.Easing.getInterpolator(str).get(f.toDouble()).toFloat()
    }

    override fun getToken(): String? {
        return payload
    }

    override fun run() {
        when (kind) {
            1 -> {
                val message: String? = payload
                // Logging is skipped only when the flag is exactly DISABLED. Any other state lets
                // it through.
                if (FeatureFlags.getInstance().getState("INSTABUG_LOGS") !== FeatureState.DISABLED) {
                    val batchRecord = BatchRecord()
                    val processedMessage: String
                    // A null message is stored as the literal text "null" and is not truncated.
                    if (message == null) {
                        processedMessage = "null"
                    } else {
                        val lazyHolder: LazyHolder = ServiceLocator.lazyHolder
                        val featureReference = ServiceLocator.get() as SessionReplayConfig
                        val name = "IBG_LOG"
                        // Longest message kept for this log type; longer ones are cut and marked with "..."
                        val length = if (name == "IBG_LOG") {
                            featureReference.ibgLogsLimit
                        } else if (name == "NETWORK_LOG") {
                            featureReference.networkLogLimit
                        } else Int.MAX_VALUE
                        // With a limit of 5, "abcdefg" becomes "abcde...", 8 characters. A message
                        // exactly at the limit is kept unchanged.
                        processedMessage = if (message.length > length) message.substring(0, length) + "..." else message
                    }
                    batchRecord.message = processedMessage
                    batchRecord.type = LogConstants.IBG_LOG
                    batchRecord.timestamp = System.currentTimeMillis()
                    // Dispatch holds the lock on AnrSupport's class object, so it never overlaps
                    // other code locking that same object.
                    synchronized(AnrSupport::class.java) {
                        (ServiceLocator.logDistributorLazy.value as LogDistributor).dispatch(batchRecord)
                    }
                }
                return
            }
            else -> {
                SessionStore.logDebug("IBG-BR", "New FCM push token received")
                // The token is processed only when the SDK is enabled and already initialized.
                if (SdkState.isEnabled() && InstabugFacade.isInitialized()) {
                    val value = payload
                    // Null, empty, or a case-insensitive match of the saved token stops here, so
                    // receiving the same token again does nothing.
                    if (value != null && !value.isEmpty() &&
                        !value.equals(CoreSettings.getPushNotificationToken(), ignoreCase = true)
                    ) {
                        // The token is written to the preferences store only when a current store
                        // exists. Otherwise the remaining steps still run.
                        if (Compressor.current() != null) {
                            val preferencesStore = Compressor.current()!!.store as PreferencesStore?
                            if (preferencesStore != null) {
                                (preferencesStore.edit() as PreferencesEditor).putString("ibc_push_notification_token", value).apply()
                            }
                        }
                        // Chat push is reset to disabled for each accepted new token, before any
                        // refresh.
                        CoreSettings.setChatPushEnabled(false)
                        val chatPlugin = com.instabug.library.core.plugin.PluginsManager.getPlugin(ChatPlugin::class.java) as ChatPlugin?
                        if (chatPlugin != null && chatPlugin.getAppContext() != null &&
                            CoreSettings.getFeatureState("PUSH_NOTIFICATION") === FeatureState.ENABLED
                        ) {
                            // A refresh needs the chat plugin to be registered and have an app
                            // context, and PUSH_NOTIFICATION must be ENABLED.
                            PushNotifier.getInstance().refresh()
                        }
                    }
                }
                return
            }
        }
    }
}
