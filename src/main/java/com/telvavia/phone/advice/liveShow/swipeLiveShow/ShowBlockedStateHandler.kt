/*
 * Reacts to the result of the blocked check for the current show. If the user is blocked, it posts
 * action 0 to the UI thread and logs an analytics event. Otherwise, and also on an error, it
 * connects RTC and RTM; on success it also posts the response through LiveDetailObjectRunnable.
 * The companion builds the blocked dialog and pushes an already-liked state to the shared view
 * model.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.model.ShowBlockedResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils

class ShowBlockedStateHandler(private val activity: LiveStreamingActivity) : Function1<ApiState<out ShowBlockedResponse>, Unit> {

    /**
     *
     * Handles the live show check blocked response state.
     * **/

    override fun invoke(apiState: ApiState<out ShowBlockedResponse>) {
        when (apiState) {

            is ApiState.Loading -> {

            }

            is ApiState.Success -> {
                // A Success with null data does nothing, so no connection is started.
                apiState.data?.let {
                    if (it.data.isIsBlocked) {
                        activity.runOnUiThread(LiveStreamingActionRunnable(activity, 0))
                        activity.mFirebaseAnalytics?.let { it1 -> SharedHelpers.logEvent(it1, "agora_user_block_show_not_start") }
                    } else {
                        activity.connectRTCAndRTM()
                        activity.runOnUiThread(LiveDetailObjectRunnable(1, it, activity))
                    }
                }
            }

            is ApiState.Error -> {
                // An error does not block the user: the connection still proceeds, and a toast
                // shows only if the error carries a message.
                activity.connectRTCAndRTM()
                apiState.data?.message?.let { AppUtils.showToast(activity, it) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showBlockedDialog(activity: LiveStreamingActivity) {
            val message = activity.getString(R.string.blocked_from_show_content)
            BlockedShowDialog(activity, message)
        }

        @JvmStatic
        fun updateLikedState(showBlockedResponse: ShowBlockedResponse, activity: LiveStreamingActivity) {
            if (showBlockedResponse.data.isIsLiked) {
                activity.liveShowLike.channelId = activity.workingChannelId
                activity.liveShowLike.liked = true
                activity.mLiveShowSharedViewModel.onShowAlreadyLikedChange(activity.liveShowLike)
            }
        }
    }
}
