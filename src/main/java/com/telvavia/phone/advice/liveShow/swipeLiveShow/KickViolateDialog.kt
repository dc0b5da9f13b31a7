/*
 * Violation dialog whose OK button leaves the fragment's RTM channel and logs out its RTM client,
 * each only when non-null, and then finishes the host activity.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.custom.ViolateDialog

/**
 * Custom ViolateDialog for handling user kick
 */
class KickViolateDialog(
    private val activityRequired: FragmentActivity,
    private val fragment: LiveDetailFragment,
    message: String
) : ViolateDialog(activityRequired, message) {
    override fun onClickOk() {
        val channel = fragment.mRtmChannel
        if (channel != null) {
            channel.leave(null)
        }
        val client = fragment.mRtmClient
        if (client != null) {
            client.logout(null)
        }
        // Both RTM calls pass null callbacks, so the activity closes without waiting for their
        // results.
        activityRequired.finish()
    }
}
