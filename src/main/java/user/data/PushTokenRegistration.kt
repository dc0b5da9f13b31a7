package user.data

import app.participant.User
import com.sendbird.android.internal.user.PushDeviceInfo
import handler.PushTokenCallback
import push.PushResult
import push.PushTokenType
import request.PushTokenRequest
import java.util.concurrent.Callable

internal class PushTokenRegistration
constructor(
    private val manager: PushTokenManager,
    private val type: PushTokenType,
    private val token: String,
    private val listener: PushTokenCallback?,
    private val user: User
) : Callable<Unit> {
    // Always false here, so the request is skipped only when the cache check below holds the
    // token.
    private val forceRegister: Boolean = false

    /**
     * Sends the token registration request, unless the device token cache is enabled
     * and already holds this token, in which case the listener is told it succeeded.
     */
    override fun call() {
        val context = manager.context
        // Null sdkFeatures counts as disabled, because the check below compares with true.
        val isFeatureEnabled = context.sdkFeatures?.any { it == "sdk_device_token_cache" }
        // When the feature is off, the cache is never read, so the lazy cache is not built.
        if (isFeatureEnabled != true || forceRegister || !manager.cache.getTokens(type).contains(token)) {
            val pushDeviceInfo = PushDeviceInfo()
            context.requestQueue.send(
                PushTokenRequest(this.type, this.token, pushDeviceInfo, this.user),
                PushRegistrationCallback(this.manager, pushDeviceInfo, this.token, this.type, this.listener)
            )
        } else {
            listener?.onResult(PushResult.SUCCESS, null)
        }
    }
}
