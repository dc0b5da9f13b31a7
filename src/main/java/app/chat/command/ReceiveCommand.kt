/*
 * Base for commands received from the server. The payload string is parsed once into body, and the
 * request id and unread count are read from that body at construction. ensureRequestId may later
 * rewrite body, payload and requestId together, which keeps the three consistent. isPersistent
 * sorts the command types into two groups.
 */
package app.chat.command

import app.logging2.Logger2
import app.util2.AppUtils
import com.google.gson.JsonObject
import command.Command
import app.protocol.CommandType
import app.gson.GsonHolder

abstract class ReceiveCommand(
    val commandType: CommandType,
    var payload: String,
    val fromFallbackApi: Boolean
) : Command {
    // A payload that is not a JSON object leaves an empty body
    @JvmField
    val body: JsonObject = try {
        JsonParsers.parser.parse(payload).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }
    /** The parsed body, as the send tasks read it. */
    val json: JsonObject
        get() = body

    /**
     * This is mutable because ensureRequestId can fill it in after construction.
     */
    var requestId: String? = AppUtils.getStringOrNull("req_id", body)
    val unreadCount: UnreadCountCommand? = if (body.has("unread_cnt")) UnreadCountCommand(body) else null

    // Channel lookup: true when the body names the channel the command belongs to.
    fun hasChannelInfo(): Boolean = body.has("channel_url")

    /**
     * Reads the separate request_id field, which is empty when absent; ensureRequestId copies it
     * into req_id.
     */
    fun getRequestIdInPayload(): String {
        return AppUtils.optString("request_id", "", this.body)
    }

    /**
     * The when has no else branch, so each command type must appear in one of the two groups or
     * this will not compile.
     */
    open fun isPersistent(): Boolean {
        return when (this.commandType) {
            CommandType.MESG,
            CommandType.FILE,
            CommandType.ADMM,
            CommandType.BRDM,
            CommandType.MEDI,
            CommandType.AEDI,
            CommandType.FEDI,
            CommandType.MRCT,
            CommandType.READ,
            CommandType.DLVR,
            CommandType.SYEV,
            CommandType.DELM,
            CommandType.MTHD,
            CommandType.PEDI,
            CommandType.VOTE -> true
            CommandType.LOGI,
            CommandType.MCNT,
            CommandType.USEV,
            CommandType.EROR,
            CommandType.ENTR,
            CommandType.EXIT,
            CommandType.MACK,
            CommandType.TPST,
            CommandType.TPEN,
            CommandType.PING,
            CommandType.PONG,
            CommandType.EXPR,
            CommandType.UNRD -> false
        }
    }

    fun ensureRequestId() {
        val commandType = this.commandType
        Logger2.logDebugMessage("command: [" + commandType + "], ackRequired: " + commandType.isAckRequired + ", req_id: " + this.requestId + ", request_id: " + getRequestIdInPayload())
        val str = this.requestId
        // For example, a body {"request_id":"42"} with no req_id on an ack-required type gains
        // req_id "42", the payload is re-serialized from the changed body and requestId becomes
        // "42". A non-empty req_id is left alone.
        if ((str == null || str.length == 0) && commandType.isAckRequired && getRequestIdInPayload().length > 0) {
            this.body.addProperty("req_id", getRequestIdInPayload())
            this.payload = GsonHolder.gson.toJson(this.body)
            this.requestId = getRequestIdInPayload()
        }
    }

    override fun toString(): String {
        return "ReceiveSBCommand(commandType=" + this.commandType + ", payload='" + this.payload + "', fromFallbackApi=" + this.fromFallbackApi + ", requestId=" + this.requestId + ", requestIdInPayload='" + getRequestIdInPayload() + "', unreadCountCommand=" + this.unreadCount + ')'
    }
}
