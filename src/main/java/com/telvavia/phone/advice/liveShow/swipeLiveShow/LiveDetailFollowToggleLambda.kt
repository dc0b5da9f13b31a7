/*
 * Applies a follow-toggle response to the live detail screen. A non-null followStatus is stored on
 * the fragment's liveShowData and drawn on both follow labels. On follow it shows the server
 * message, sets up the RTM channel and broadcasts a follow message. On unfollow it shows a
 * snackbar naming the astrologer, with an action that toggles back. A null followStatus leaves
 * everything unchanged.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone
import com.telvavia.phone.advice.utils.UiHelper
import app.binding.LiveDetailBinding
import io.agora.rtm.RtmMessage

class LiveDetailFollowToggleLambda(
    private val fragment: LiveDetailFragment,
    private val binding: LiveDetailBinding
) : (FollowToggleRespone) -> Unit {

    override fun invoke(respone: FollowToggleRespone) {
        respone.followStatus?.let { followStatus ->
            fragment.liveShowData?.isFollow = followStatus
            // The body label and the header label are both updated so they stay in step; the
            // header view is cast to TextView, which throws if its type differs.
            fragment.followViewModel.changeFollowStatus(followStatus, binding.detailScreen.tvFollow)
            fragment.followViewModel.changeFollowStatus(
                followStatus,
                binding.detailScreen.headerBinding.tvFollow2 as TextView
            )
            if (followStatus) {
                UiHelper.showCustomSnackbar(binding.rootLayout, respone.message)
                // The RTM channel is set up before the follow message is sent. Nothing is sent
                // when mRtmClient is null or the activity is not a LiveStreamingActivity.
                fragment.setInitRTMChannel()
                fragment.mRtmClient?.let {
                    (fragment.activity as? LiveStreamingActivity)?.let { activity ->
                        val uniqueName =
                            activity.uniqueNameYogiLive
                        val mLoginDetails = fragment.loginDetails
                        val message: RtmMessage = it.createMessage()
                        // The raw bytes hold the FOLLOW_MESSAGE marker, and the text holds the
                        // welcome string formatted with userName and then astroName, in that
                        // argument order.
                        message.setRawMessage("FOLLOW_MESSAGE".toByteArray())
                        message.text = String.format(
                            fragment.getString(R.string.welcome_to_my_channel),
                            mLoginDetails.userName,
                            mLoginDetails.astroName
                        )
                        // Sending is skipped when mRtmChannel is still null after
                        // setInitRTMChannel; FollowResultCallback receives the outcome along with
                        // the unique name and login details.
                        fragment.mRtmChannel?.sendMessage(
                            message,
                            FollowResultCallback(
                                fragment,
                                uniqueName,
                                mLoginDetails
                            )
                        )
                    }
                }
            } else {
                // Name examples: first "Ana" and last "Roy" give "Ana Roy"; an empty first name
                // drops the last name too; if the builder stays empty, the generic astrologer
                // string is used.
                val mAstrologerName = StringBuilder()
                fragment.liveShowData?.let { liveShowData ->
                    if (!TextUtils.isEmpty(liveShowData.firstName)) {
                        mAstrologerName.append(liveShowData.firstName)
                        if (!TextUtils.isEmpty(liveShowData.lastName)) {
                            mAstrologerName.append(" ")
                            mAstrologerName.append(liveShowData.lastName)
                        }
                    }
                    if (TextUtils.isEmpty(mAstrologerName)) mAstrologerName.append(
                        fragment.getString(R.string.str_astrologer_)
                    )
                    // The snackbar action captures this liveShowData, whose isFollow is now false,
                    // so the undo sends a follow toggle.
                    UiHelper.showActionSnackbar(
                        String.format(
                            fragment.getString(R.string.str_unfollow_),
                            mAstrologerName
                        ), binding.rootLayout, { view -> handleFollowClick(fragment, liveShowData, view) }
                    )
                }
            }
        }
    }

    companion object {
        // Undo action of the unfollow snackbar: logs the event and toggles the follow state again
        @JvmStatic
        fun handleFollowClick(
            fragmentData: LiveDetailFragment,
            liveShowData: LiveStreamAstrologerBean,
            view: View
        ) {
            fragmentData.mFirebaseAnalytics?.let { analytics ->
                SharedHelpers.logEvent(
                    analytics,
                    "UNDO"
                )
            }
            // isFollow is read when the action is tapped, so any later change to the bean is what
            // gets sent.
            fragmentData.followViewModel.callToggleFollow(
                -1,
                liveShowData.astrologerLoginId.toInt(), liveShowData.isFollow
            )
        }
    }
}
