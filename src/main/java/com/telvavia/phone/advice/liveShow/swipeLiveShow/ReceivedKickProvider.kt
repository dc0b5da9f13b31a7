/*
 * A no-argument function object returning a new ReceivedKick on each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.ReceivedKick

internal object ReceivedKickProvider : () -> ReceivedKick {
    override fun invoke() = ReceivedKick()
}
