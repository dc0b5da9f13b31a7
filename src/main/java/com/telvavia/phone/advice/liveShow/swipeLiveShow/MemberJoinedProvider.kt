/*
 * A no-argument function object returning a new MemberJoined on each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoined

internal object MemberJoinedProvider : () -> MemberJoined {
    override fun invoke() = MemberJoined()
}
