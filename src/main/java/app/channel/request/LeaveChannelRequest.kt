/*
 * Builds a request to leave a group channel. The URL is the leave endpoint with the encoded
 * channel URL filled in. The body carries the user id plus the operator-removal flag when
 * removeOperator is set. Every other setting is a constant that requires a token and
 * authentication and allows retries.
 */
package app.channel.request

import app.bugreport.util.EmptyMaps
import app.media.MediaUtils
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import app.util2.AppUtils
import com.google.gson.JsonObject
import okhttp3.RequestBody as FormDataBody
import network.http.ApiEndpoint
import network.request.ApiRequest

internal class LeaveChannelRequest(channelUrl: String, val removeOperator: Boolean, override val user: User?) :
    ApiRequest {
    override val url: String

    init {
        // Formatted once at construction from the public leave endpoint, with the channel URL
        // encoded before it is filled in.
        url = String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl(), Logger2.encode(channelUrl))
    }

    override val requiresToken: Boolean
        get() = true

    public override fun toJson(): FormDataBody {
        val out = JsonObject()
        out.addProperty("user_id", user?.userId)
        // The operator flag is only sent when removal was requested
        AppUtils.addPropertyIf(
            out,
            "should_remove_operator_status",
            true
        ) { removeOperator }
        return MediaUtils.toRequestBody(out)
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
