package app.batch

import app.channel.ModelMapper
import app.groupchannel.BaseChannelDaoImpl
import app.storage.ChannelCallback

/**
 * The database job over a list of channel urls; [kind] 1 deletes the stored channels of those urls
 * and gives the number of rows deleted (urls not stored count for nothing).
 */
class ChannelListSupplier(private val channelUrls: List<String>, val kind: Int) : ModelMapper {
    override fun map2(callback: ChannelCallback): Any {
        val dao = callback as BaseChannelDaoImpl
        val stored = channelUrls.mapNotNull { dao.get(it) }
        return if (stored.isEmpty()) 0 else dao.deleteAll(stored)
    }
}
