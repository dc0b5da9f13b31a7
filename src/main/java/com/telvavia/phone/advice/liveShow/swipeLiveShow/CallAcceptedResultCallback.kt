/*
 * On RTM success, starts the fragment's calculated timer on the main thread with the stored call
 * time and grace period; failures do nothing.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class CallAcceptedResultCallback(private val fragment: LiveDetailFragment, private val callTime: String, private val gracePeriod: String) : ResultCallback<Void?>
{
    override fun onSuccess(unused: Void?)
    {
        // A null activity, as when the fragment is detached, skips the timer.
        fragment.activity?.runOnUiThread(Runnable {
            fragment.runCalculatedTimer(callTime, gracePeriod)
        })
    }

    override fun onFailure(errorInfo: ErrorInfo)
    {
    }
}
