/*
 * Receives the Agora RTM result of sending a call request. A failure starts the troubleshoot API
 * call; a success marks the user as initiating a call and locks show swiping behind a waiting
 * notice.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class CallInitiationRtmCallback(private val owner: LiveDetailFragment) : ResultCallback<Void?> {
    override fun onFailure(errorInfo: ErrorInfo) {
        owner.callTroubleShootApiCall()
    }

    override fun onSuccess(responseInfo: Void?) {
        owner.isUserInitiatingCall = true
        owner.setUserInteraction()
        owner.setSwipeViewVisibility("Waiting for the astrologer to receive the call. Swiping between shows is disabled till the call is completed.")
    }
}
