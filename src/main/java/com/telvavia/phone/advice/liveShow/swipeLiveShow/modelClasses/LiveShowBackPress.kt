package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of the back key, on which show's channel.
 */
class LiveShowBackPress {
    var channelId: String? = null
}
