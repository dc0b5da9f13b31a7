package app.upsert

import app.channel.ModelMapper
import app.groupchannel.BaseChannelDaoImpl
import app.storage.ChannelCallback
import chat.channel.BaseChannel

/** The database job that stores one channel; true unless the write failed (-1). [kind] is the caller's tag. */
class ChannelUpsertTask(private val channel: BaseChannel, val kind: Int) : ModelMapper {
    override fun map2(callback: ChannelCallback): Any = (callback as BaseChannelDaoImpl).upsert(channel) != -1L
}
