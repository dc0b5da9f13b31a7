package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of a tap on call, on which show's channel.
 */
class PerformCallClick {
    var channelId: String? = null
    var callClick: Boolean = false
}
