package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of a kick message from the host, on which show's channel.
 */
class ReceivedKick {
    var channelId: String? = null
    var kick: String? = null
}
