/*
 * Builds the outgoing command that names one channel by URL: variant 1 is sent as READ and any
 * other variant as ENTR, each with a body holding only channel_url.
 */
package app.chat.command

import com.google.gson.JsonObject
import app.protocol.CommandType

class ChannelSubscribeCommand(val channelUrl: String, val variant: Int) :
    SendCommand(if (variant == 1) CommandType.READ else CommandType.ENTR, null) {

    override fun buildBody(): JsonObject {
        // Both branches write the same body, so only the command type differs by variant.
        return when (this.variant) {
            0 -> {
                val jsonObject = JsonObject()
                jsonObject.addProperty("channel_url", this.channelUrl)
                jsonObject
            }
            else -> {
                val jsonObject2 = JsonObject()
                jsonObject2.addProperty("channel_url", this.channelUrl)
                jsonObject2
            }
        }
    }
}
