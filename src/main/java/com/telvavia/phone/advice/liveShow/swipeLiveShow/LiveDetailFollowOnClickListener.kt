/*
 * Handles a tap on the follow control for one astrologer bean. A logged-out user gets the login
 * dialog. A user who already follows gets a notification toggle request rather than an unfollow. A
 * user who does not follow has analytics logged and a follow toggle sent through the fragment's
 * followViewModel.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import session.getRealToken

class LiveDetailFollowOnClickListener(
    val requiredActivity: FragmentActivity,
    val it: LiveStreamAstrologerBean,
    val fragment: LiveDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        it.let {
            // An empty or null token counts as logged out, since TextUtils.isEmpty treats both the
            // same.
            if (!TextUtils.isEmpty(requiredActivity.getRealToken())) {
                if (it.isFollow) fragment.followViewModel.getToggleFollowNotifications(
                    -1,
                    it.astrologerLoginId.toInt()
                ) else {
                    // The app-level button event is sent only when the host is
                    // LiveStreamingActivity; the map carries the stream id and the astrologer's
                    // name and id from loginDetails.
                    if (fragment.activity is LiveStreamingActivity) {
                        val streamInfoForAnalytics = HashMap<String, Any?>()
                        streamInfoForAnalytics["LiveShowID"] =
                            fragment.loginDetails.streamId
                        streamInfoForAnalytics["astrologername"] =
                            fragment.loginDetails.astroName
                        streamInfoForAnalytics["astrologerid"] =
                            fragment.loginDetails.astroId
                        (fragment.activity as LiveStreamingActivity).buttonClickedEvent(
                            "Follow",
                            null, streamInfoForAnalytics
                        )
                    }

                    fragment.mFirebaseAnalytics?.let { analytics ->
                        SharedHelpers.logEvent(
                            analytics,
                            "FollowYogiLive"
                        )
                    }
                    // isFollow is always false on this branch, so the current state sent here is
                    // false.
                    fragment.followViewModel.callToggleFollow(
                        -1,
                        it.astrologerLoginId.toInt(), it.isFollow
                    )
                }
            } else {
                fragment.openLoginDialog()
            }
        }
    }
}
