/*
 * Agora RTM result callback for a co-host message; both the success and failure handlers are
 * empty.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * ResultCallback for co-host message result
 */
class CoHostResultCallback : ResultCallback<Void> {
    override fun onSuccess(result: Void?) {
    }
    
    override fun onFailure(errorInfo: ErrorInfo) {
    }
}
