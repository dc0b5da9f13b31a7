/*
 * Sends a short per-channel notice whose command type depends on variant: 1 is TPEN, 2 is TPST and
 * any other value is MACK.
 */
package app.chat.command

import com.google.gson.JsonObject
import app.protocol.CommandType

class MessageAckCommand(val variant: Int, val channelUrl: String, val reference: Long) : SendCommand(
    when (variant) {
        1 -> CommandType.TPEN
        2 -> CommandType.TPST
        else -> CommandType.MACK
    },
    null
) {

    // The ack carries a message id, the typing commands a timestamp
    override fun buildBody(): JsonObject {
        // For example, variant 0 with reference 55 gives {channel_url, msg_id: 55}, while variant
        // 2 with reference 55 gives {channel_url, time: 55}.
        return when (this.variant) {
            0 -> {
                val jsonObject = JsonObject()
                jsonObject.addProperty("channel_url", this.channelUrl)
                jsonObject.addProperty("msg_id", this.reference)
                jsonObject
            }
            else -> {
                val jsonObject2 = JsonObject()
                jsonObject2.addProperty("channel_url", this.channelUrl)
                jsonObject2.addProperty("time", this.reference)
                jsonObject2
            }
        }
    }
}
