/*
 * A no-argument function object that returns a new NetworkConnectionChange on every call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.NetworkConnectionChange

internal object NetworkConnectionChangeProvider : () -> NetworkConnectionChange {
    override fun invoke() = NetworkConnectionChange()
}
