/*
 * A no-argument function object returning a new MessageMember each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

internal object MessageMemberProvider : () -> MessageMember {
    override fun invoke() = MessageMember()
}
