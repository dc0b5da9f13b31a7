package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of a show the user has already liked, on which show's channel.
 */
class LiveShowLike {
    var channelId: String? = null
    var liked: Boolean = false
}
