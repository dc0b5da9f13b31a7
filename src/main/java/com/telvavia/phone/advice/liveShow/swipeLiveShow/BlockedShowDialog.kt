/*
 * A violation dialog whose OK button leaves the RTM channel, logs the RTM client out, then
 * finishes the activity.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.custom.ViolateDialog

class BlockedShowDialog(private val activity: LiveStreamingActivity, text: String) : ViolateDialog(activity, text) {
    override fun onClickOk() {
        activity.mRtmChannel?.leave(null)
        activity.mRtmClient?.logout(null)
        activity.finish()
    }
}
