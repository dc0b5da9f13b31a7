/*
 * Builds the push-token registration request for one user. The URL carries the user's id and the
 * token type, and the body is a JSON object naming the token by its type. The remaining overrides
 * fix how it is sent: it needs the current user and the session key, is logged and retryable, and
 * goes out on the default client in the background.
 */
package request

import app.media.MediaUtils
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import com.google.gson.JsonObject
import com.sendbird.android.internal.user.PushDeviceInfo
import network.http.ApiEndpoint
import okhttp3.RequestBody
import push.PushTokenType

/** Registers the device's push [token] of [type] for [user], with the device's maker and OS. */
class PushTokenRequest(
    val type: PushTokenType,
    val token: String,
    val deviceInfo: PushDeviceInfo,
    val user: User,
) : api.ApiRequest, FileRequestParams {

    /**
     * The endpoint template's two format slots take the user id (passed through Logger2.encode)
     * first, then the token type's value.
     */
    override fun getUrl(): String =
        String.format(ApiEndpoint.USERS_USERID_PUSH.publicUrl(), Logger2.encode(user.userId), type.value)

    override fun getRequestBody(): RequestBody {
        val obj = JsonObject()
        // The token's key is built from the type, so a type value v gives the key v_reg_token.
        obj.addProperty(type.value + "_reg_token", token)
        obj.addProperty("is_unique", false)
        obj.addProperty("always_push", false)
        // The maker and the OS version are read from deviceInfo each time the body is built.
        obj.addProperty("device_manufacturer", deviceInfo.manufacturer)
        obj.addProperty("device_os", deviceInfo.osVersion)
        return MediaUtils.toRequestBody(obj)
    }

    override fun getCurrentUser(): User = user

    override fun isCurrentUserRequired(): Boolean = true

    override fun getCustomHeader(): Map<String, String> = emptyMap()

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun isSessionKeyRequired(): Boolean = true

    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT

    override fun isForegroundRequest(): Boolean = false

    override fun isLogEnabled(): Boolean = true

    /**
     * Retry is on under both of the request's retry flags.
     */
    override fun isRetryEnabled(): Boolean = true

    override fun isRefreshRequired(): Boolean = false

    override fun isRetryable(): Boolean = true
}
