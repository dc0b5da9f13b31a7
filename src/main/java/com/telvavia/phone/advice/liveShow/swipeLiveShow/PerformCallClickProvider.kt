/*
 * A no-argument function object that returns a new PerformCallClick each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.PerformCallClick

internal object PerformCallClickProvider : () -> PerformCallClick {
    override fun invoke() = PerformCallClick()
}
