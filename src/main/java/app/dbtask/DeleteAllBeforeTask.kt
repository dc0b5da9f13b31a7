package app.dbtask

import app.channel.ModelMapper
import app.message.send.MessageDaoImpl
import app.storage.ChannelCallback

/** The database job that deletes a channel's messages older than [timestamp]; its result is the number deleted. */
class DeleteAllBeforeTask(private val channelUrl: String, private val timestamp: Long) : ModelMapper {
    override fun map2(callback: ChannelCallback): Any =
        (callback as MessageDaoImpl).deleteAllBefore2(timestamp, channelUrl)
}
