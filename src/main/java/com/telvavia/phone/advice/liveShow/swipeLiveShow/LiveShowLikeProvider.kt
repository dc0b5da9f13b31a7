/*
 * A no-argument function object returning a new LiveShowLike on each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LiveShowLike

internal object LiveShowLikeProvider : () -> LiveShowLike {
    override fun invoke() = LiveShowLike()
}
