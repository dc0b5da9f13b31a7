package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of a comment to send, on which show's channel.
 */
class MessageSend {
    var channelId: String? = null
    var sendMessage: String? = null
}
