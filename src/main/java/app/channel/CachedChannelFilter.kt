/*
 * Turns a list of cached items into BaseChannel values, keeps the group or feed channels while the
 * handler's context has local caching enabled, and upserts the kept channels as a new ArrayList
 * through the callback. Both values of type lead to the same filter and upsert.
 */
package app.channel

import callback.ChannelCallback
import chat.channel.BaseChannel
import app.groupchannel.BaseChannelDaoImpl

internal class CachedChannelFilter(
    private val cachedChannels: List<*>,
    private val handler: ChannelDataSource,
    private val type: Int,
) : ModelMapper {

    /**
     * An element that is not a BaseChannel, or a callback that is not a BaseChannelDaoImpl, throws
     * ClassCastException. The caching flag is read again for each element.
     */
    override fun map2(channelCallback: ChannelCallback): Any {
        return when (type) {
            0 -> {
                (channelCallback as BaseChannelDaoImpl).upsertAll(ArrayList(
                    cachedChannels.map { it as BaseChannel }.filter { it.isGroupOrFeed() && handler.context.useLocalCaching.get() }
                ))
            }

            else -> {
                (channelCallback as BaseChannelDaoImpl).upsertAll(ArrayList(
                    cachedChannels.map { it as BaseChannel }.filter { it.isGroupOrFeed() && handler.context.useLocalCaching.get() }
                ))
            }
        }
    }
}
