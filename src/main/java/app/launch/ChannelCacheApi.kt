package app.launch

import emitters.ValueEmitter

/** Told each channel id in turn, for the emitter the ids are gathered for (a list of ids is built). */
interface ChannelCacheApi {
    fun appendValue(callback: ValueEmitter, channelId: Int)
}
