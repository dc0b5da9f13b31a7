package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of joining the RTM channel, on which show's channel.
 */
class RTMJoinedSuccess {
    var channelId: String? = null
    var rtmJoined: Boolean = false
}
