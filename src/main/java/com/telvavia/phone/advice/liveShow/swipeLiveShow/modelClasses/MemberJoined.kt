package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

import io.agora.rtm.RtmChannelMember

/**
 * The live show's shared event of a member joining the RTM channel: the member, on which show's channel.
 */
class MemberJoined {
    var channelId: String? = null
    lateinit var rtmChannelMember: RtmChannelMember

    /** The joined member's user id; null before a member is set. */
    val userId: String?
        get() = if (::rtmChannelMember.isInitialized) rtmChannelMember.userId else null
}
