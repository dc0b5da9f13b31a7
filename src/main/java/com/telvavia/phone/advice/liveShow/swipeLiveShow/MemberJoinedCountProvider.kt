/*
 * A no-argument function object that returns a new MemberJoinedCount each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoinedCount

internal object MemberJoinedCountProvider : () -> MemberJoinedCount {
    override fun invoke() = MemberJoinedCount()
}
