/*
 * A no-argument function object that returns a new RTMJoinedSuccess on every call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.RTMJoinedSuccess

internal object RtmJoinedSuccessProvider : () -> RTMJoinedSuccess {
    override fun invoke() = RTMJoinedSuccess()
}
