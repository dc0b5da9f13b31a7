/*
 * A no-argument function object that returns a new LiveShowBackPress each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LiveShowBackPress

internal object LiveShowBackPressProvider : () -> LiveShowBackPress {
    override fun invoke() = LiveShowBackPress()
}
