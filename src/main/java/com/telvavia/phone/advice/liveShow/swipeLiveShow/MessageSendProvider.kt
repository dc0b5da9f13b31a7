/*
 * A no-argument function object returning a new MessageSend on each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MessageSend

internal object MessageSendProvider : () -> MessageSend {
    override fun invoke() = MessageSend()
}
