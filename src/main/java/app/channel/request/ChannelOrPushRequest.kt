/*
 * One class serves two requests, chosen by the constructor. The two-argument constructor sets kind
 * 0 and stores the join URL in payload. The three-argument constructor sets kind 1, keeps the
 * device info in payload and builds the push-update URL into detail. Both url and toJson branch on
 * kind, so what payload and detail hold depends on which constructor ran. Every other flag getter
 * returns a constant.
 */
package app.channel.request

import app.bugreport.util.EmptyMaps
import app.media.MediaUtils
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import app.util2.AppUtils
import com.google.gson.JsonObject
import com.sendbird.android.internal.user.PushData
import com.sendbird.android.internal.user.PushDeviceInfo
import okhttp3.RequestBody as FormDataBody
import network.http.ApiEndpoint
import network.request.ApiRequest

/**
 * Either a channel join request (kind 0) or a push device info update (kind 1).
 */
class ChannelOrPushRequest : ApiRequest {
    /**
     * Set only by the constructors: 0 for join, 1 for push update. url and toJson send any value
     * other than 0 down the push branch.
     */
    private val kind: Int

    /** Request URL for a join request, the [PushDeviceInfo] for a push update. */
    private val payload: Any?

    override val user: User?

    /** Access code for a join request, request URL for a push update. */
    private val detail: String?

    constructor(channelUrl: String, user: User?) {
        kind = 0
        detail = null
        this.user = user
        payload = String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_JOIN.publicUrl(), Logger2.encode(channelUrl))
    }

    constructor(data: PushData, deviceInfo: PushDeviceInfo, user: User?) {
        kind = 1
        payload = deviceInfo
        this.user = user
        // The template's placeholders are filled in this order: the encoded user id, the token
        // type, then the encoded token.
        detail = String.format(
            ApiEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl(),
            Logger2.encode(user?.userId),
            data.tokenType,
            Logger2.encode(data.token)
        )
    }

    override val requiresToken: Boolean
        get() = true

    override val url: String?
        get() = when (kind) {
            // The cast holds only because the kind 0 constructor stores a String in payload.
            0 -> payload as String
            else -> detail
        }

    public override fun toJson(): FormDataBody {
        when (kind) {
            0 -> {
                // The join body carries the user id and an access_code taken from detail.
                val out = JsonObject()
                out.addProperty("user_id", user?.userId)
                AppUtils.addProperty(out, "access_code", detail)
                return MediaUtils.toRequestBody(out)
            }
            else -> {
                val out = JsonObject()
                // The cast relies on the kind 1 constructor storing a PushDeviceInfo. Only the
                // manufacturer and the OS version go into the body.
                val deviceInfo = payload as PushDeviceInfo
                out.addProperty("device_manufacturer", deviceInfo.manufacturer)
                out.addProperty("device_os", deviceInfo.osVersion)
                return MediaUtils.toRequestBody(out)
            }
        }
    }

    override val priority: SyncMode
        get() = SyncMode.DEFAULT

    override val isAuthRequired: Boolean
        get() = true

    override val headers: Map<String, String>
        get() = EmptyMaps.EMPTY

    override val isSecure: Boolean
        get() = true

    override val isLogged: Boolean
        get() = true

    override val isRetryable: Boolean
        get() = true
}
