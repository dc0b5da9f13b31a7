/*
 * Parses an incoming READ command into a read status for one user in one channel.
 */
package app.chat.command

import app.lambda.SessionContext
import app.participant.User
import app.util2.AppUtils
import chat.channel.ChannelType
import chat.channel.ReadStatus
import app.protocol.CommandType

class ReadReceiptCommand(sessionContext: SessionContext, payload: String) : ReceiveCommand(CommandType.READ, payload, false) {
    val readStatus: ReadStatus?

    init {
        // The status stays null unless the body has both a user object and a numeric ts. A missing
        // channel_url becomes an empty string, and a missing channel_type becomes the group
        // channel type.
        var status: ReadStatus? = null
        val body = this.body
        val jsonObjectOrNull = AppUtils.getJsonObjectOrNull("user", body)
        if (jsonObjectOrNull != null) {
            val user = User(sessionContext, jsonObjectOrNull)
            val longOrNull = AppUtils.getLongOrNull("ts", body)
            if (longOrNull != null) {
                val ts: Long = longOrNull
                val channelUrl = AppUtils.optString("channel_url", "", body)
                val channelType = AppUtils.optString("channel_type", ChannelType.GROUP.value, body)
                status = ReadStatus(user, ts, channelUrl, channelType)
            }
        }
        this.readStatus = status
    }
}
