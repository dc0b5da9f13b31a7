/*
 * An Agora RTM result callback with empty success and failure handlers, so the result of the
 * request it is attached to is discarded.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class SilentRtmResultCallback : ResultCallback<Void?> {
    override fun onSuccess(responseInfo: Void?) { /* no-op */
    }

    override fun onFailure(errorInfo: ErrorInfo) { /* no-op */
    }
}
