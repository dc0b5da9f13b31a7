package app.channel.sync

import app.channel.ModelMapper
import app.message.BaseMessage2
import app.message.send.MessageDaoImpl
import app.storage.ChannelCallback

/** The database job that stores messages channel by channel; true once every channel's batch is written. */
class GroupedMessagesTask(private val messagesByChannel: Map<String, List<BaseMessage2>>) : ModelMapper {
    override fun map2(callback: ChannelCallback): Any {
        val dao = callback as MessageDaoImpl
        messagesByChannel.forEach { (channelUrl, messages) -> dao.upsertAll2(channelUrl, messages) }
        return true
    }
}
