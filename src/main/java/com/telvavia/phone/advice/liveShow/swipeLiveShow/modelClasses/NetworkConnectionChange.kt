package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of the network going up (true) or down (false), on which show's channel.
 */
class NetworkConnectionChange {
    var channelId: String? = null
    var connectionChange: Boolean = false

    val isConnectionChange: Boolean
        get() = connectionChange
}
