/*
 * An Agora RTM result callback that ignores both success and failure, for requests whose outcome
 * needs no handling.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class NoOpRtmResultCallback : ResultCallback<Void?> {
    override fun onSuccess(responseInfo: Void?) { /* no-op */
    }

    override fun onFailure(errorInfo: ErrorInfo) { /* no-op */
    }
}
