package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.ExitLiveShow

/**
 * Each call returns a new ExitLiveShow, so callers never share one instance.
 */
internal object ExitLiveShowProvider : () -> ExitLiveShow {
    override fun invoke() = ExitLiveShow()
}
