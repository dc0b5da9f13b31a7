/*
 * No-op RTM result callback: neither a successful nor a failed result triggers any action.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class CallEndedResultCallback : ResultCallback<Void?>
{
    override fun onSuccess(unused: Void?)
    {
    }

    override fun onFailure(errorInfo: ErrorInfo)
    {
    }
}
