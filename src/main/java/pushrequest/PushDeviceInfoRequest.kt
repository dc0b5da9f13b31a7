/*
 * getUrl fills the endpoint template from the user and the saved push data, and getRequestBody
 * serializes the device info as JSON. The other overrides require a current user and session key,
 * and allow retries for this background request.
 */
package pushrequest

import app.media.MediaUtils
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import com.google.gson.JsonObject
import com.sendbird.android.internal.user.PushData
import com.sendbird.android.internal.user.PushDeviceInfo
import network.http.ApiEndpoint
import okhttp3.RequestBody
import request.PutRequest

/**
 * Tells the server the device behind a registered push token changed (maker or OS version); the
 * token and its type come from the push data saved at registration.
 */
class PushDeviceInfoRequest(
    val pushData: PushData,
    val deviceInfo: PushDeviceInfo,
    val user: User?,
) : api.ApiRequest, PutRequest {

    /**
     * The arguments fill the template's placeholders in order: user id, token type, then token.
     */
    override fun getUrl(): String = String.format(
        ApiEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl(),
        Logger2.encode(user?.userId),
        pushData.tokenType,
        Logger2.encode(pushData.token),
    )

    override fun getRequestBody(): RequestBody {
        // Gson adds a null manufacturer or OS version as a JSON null rather than leaving the key
        // out.
        val obj = JsonObject()
        obj.addProperty("device_manufacturer", deviceInfo.manufacturer)
        obj.addProperty("device_os", deviceInfo.osVersion)
        return MediaUtils.toRequestBody(obj)
    }

    override fun getCurrentUser(): User? = user

    override fun isCurrentUserRequired(): Boolean = true

    override fun getCustomHeader(): Map<String, String> = emptyMap()

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun isSessionKeyRequired(): Boolean = true

    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT

    override fun isForegroundRequest(): Boolean = false

    override fun isLogEnabled(): Boolean = true

    override fun isRetryEnabled(): Boolean = true

    override fun isRefreshRequired(): Boolean = false

    override fun isRetryable(): Boolean = true
}
