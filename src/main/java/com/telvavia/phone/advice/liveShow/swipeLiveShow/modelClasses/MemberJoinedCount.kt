package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of the RTM channel's member count, on which show's channel.
 */
class MemberJoinedCount {
    var channelId: String? = null
    var countUpdate: Int = 0
}
