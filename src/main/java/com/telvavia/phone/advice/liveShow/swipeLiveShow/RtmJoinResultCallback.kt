/*
 * On a successful join it stores the working channel id and a joined flag in the activity's holder
 * and posts action 6 to the UI thread. postRtmJoinedSuccess then hands that holder to the shared
 * view model.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 *
 * Listener that handles the call back for after rtm channel is joined successfully.
 * **/

class RtmJoinResultCallback(private val activity: LiveStreamingActivity) : ResultCallback<Void> {

    override fun onSuccess(responseInfo: Void?) {
        activity.rtmJoinedSuccess.channelId = activity.workingChannelId
        activity.rtmJoinedSuccess.rtmJoined = true
        activity.runOnUiThread(LiveStreamingActionRunnable(activity, 6))
    }

    /**
     * A failure leaves rtmJoinedSuccess untouched and posts nothing.
     */
    override fun onFailure(errorInfo: ErrorInfo) {

    }

    companion object {
        @JvmStatic
        fun postRtmJoinedSuccess(activity: LiveStreamingActivity) {
            activity.mLiveShowSharedViewModel.rtmJoinedSuccessChange(activity.rtmJoinedSuccess)
        }
    }
}
