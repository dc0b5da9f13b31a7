package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.LiveDetailBinding
import app.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.bottomSheet.RechargeOnTheGoBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtm.RtmClient
import java.util.Locale

@AndroidEntryPoint
class LiveDetailFragment() : Hilt_LiveDetailFragment(), RtcEngineEventCallback,
    YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener,ExitLiveShowInterface {

    var binding: LiveDetailBinding? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    lateinit var loginDetails: LoginDetails


    /**
     * --------------------- RTM Services---------------------
     */
    var mRtmClient: RtmClient? = null

    private lateinit var rechargeOnTheGoBottomSheetDialog: RechargeOnTheGoBottomSheetDialog
    private var unfollowDialog: BottomSheetDialog? = null


    /**
     * Writes each view's visibility only when it differs, so repeated calls with the same value
     * change nothing. Hiding also clears the hint and resets any recharge order.
     */
    private fun showHideRecharge(visibility: Int) = binding?.detailScreen?.run {
        if (buttonText.visibility != visibility) {
            buttonText.visibility = visibility
        }
        if (subtitleText.visibility != visibility) {
            subtitleText.visibility = visibility
        }
        if (hintText.visibility != visibility) {
            hintText.visibility = visibility
        }
        if (visibility != View.VISIBLE) {
            hintText.text = ""
            // The recharge sheet is lateinit and may not be created yet; reading it unassigned
            // would throw, so the order reset and dismiss are skipped then.
            if (this@LiveDetailFragment::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                rechargeOnTheGoBottomSheetDialog.orderId = ""
                if (rechargeOnTheGoBottomSheetDialog.isShowing) {
                    rechargeOnTheGoBottomSheetDialog.dismiss()
                }
            }

        }
        // Makes the expression body's result Unit whatever the last statement is.
        Unit


    }

    private fun treeObserver() {
        val activity = (activity)
        if (activity != null) {
            val decorView = activity.window.decorView
            val treeObserverListener =
                TreeObserverListener(decorView, 150, this)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(treeObserverListener)
        }
    }


    /**
     * Does nothing if detached. If the RTM client is still null after setInitRTMChannel, no
     * message is sent and the queue is not refreshed.
     */
    private fun userAcceptedCall(sessionId: Int, callTime: String, gracePeriod: String) {
        val activity = activity ?: return
        setInitRTMChannel()
        if (mRtmClient != null) {
            // The accepting-call views are updated before the peer message is sent, so the UI
            // changes even if sending fails.
            userAcceptingCallMethod()
            val message = mRtmClient?.createMessage()
            val secondary = JsonObject()
            secondary.addProperty("SessionId", sessionId)
            secondary.addProperty("Status", "UserAcceptedCall")
            secondary.addProperty("callTIme", callTime)
            secondary.addProperty("gracePeriod", gracePeriod)
            secondary.addProperty("WaitTime", 0)
            secondary.addProperty("QueueNumberUpdated", 0)
            secondary.addProperty("UserID", loginDetails.userId)
            secondary.addProperty("UserName", loginDetails.userName)
            message?.text = secondary.toString()
            // The message goes to the peer whose RTM id is the astrologer id as a string. callTime
            // and gracePeriod are passed to the callback as well.
            mRtmClient?.sendMessageToPeer(loginDetails.astroId.toString(), message, null, UserAcceptedCallCallback(this,callTime,gracePeriod))
            // Refreshes the queue only for a user with a real token and a non-empty id. The id
            // must be numeric, or toInt() throws NumberFormatException.
            if (AppPreferences.getRealToken(activity) != null && loginDetails.userId.isNullOrEmpty().not()){
                val currentUserId = loginDetails.userId
                mLiveShowViewModel.getQueueListRefresh(AdviceUtils.getBearerToken(activity), loginDetails.streamId,currentUserId.toInt(),loginDetails.astroId)
            }
        }
    }



    private fun userAcceptingCallMethod() {
        val activity = activity
        if (activity != null) {
            // runOnUiThread runs at once on the main thread and otherwise posts, so view updates
            // never touch views off the main thread.
            activity.runOnUiThread { updateAcceptingCallViews(this) }
        }
    }

    private fun userAcceptingCallMethodSummary(consumeTime: Int, callTime: Int, graceTime: Int) {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread {
                val userName: String? = loginDetails.userName
                var firstCharacter = "A"
                // Falls back to "A" for a null or empty name; otherwise the first letter in upper
                // case, e.g. "ravi" gives "R".
                if (userName != null && userName.isNotEmpty()) {
                    firstCharacter = userName.substring(0, 1).uppercase(Locale.getDefault())
                }

                binding?.apply {
                    detailScreen?.apply {
                        sellerText?.text = firstCharacter
                        iconThird?.visibility = View.VISIBLE
                        successAnimation?.visibility = View.VISIBLE
                        ratingText?.visibility = View.VISIBLE
                        iconSecond?.visibility = View.GONE
                        iconSeventh?.visibility = View.GONE
                    }
                }
                showHidePriceAndCutPrice(View.GONE)
                binding?.detailScreen?.iconEighth?.visibility = View.GONE
                setUserInteraction()
                showHideGift(View.GONE)
                showHideProduct(View.GONE)
                // The timer never starts below 1: a consumeTime of 0 or -5 starts it at 1, while 7
                // starts it at 7.
                if (consumeTime < 1) {
                    runTimer(1, callTime, graceTime)
                } else {
                    runTimer(consumeTime, callTime, graceTime)
                }
            }
        }
    }


    fun userCanceledCall() {
        val activity = activity ?: return
        setInitRTMChannel()
        if (mRtmClient != null) {
            val message = mRtmClient?.createMessage()
            val secondary = JsonObject()
            // Unlike the accept message, SessionId here is the stream id and no call or grace time
            // is sent.
            secondary.addProperty("SessionId", loginDetails.streamId)
            secondary.addProperty("Status", "UserRejectedCall")
            secondary.addProperty("WaitTime", 0)
            secondary.addProperty("QueueNumberUpdated", 0)
            secondary.addProperty("UserID", loginDetails.userId)
            secondary.addProperty("UserName", loginDetails.userName)

            message?.text = secondary.toString()
            mRtmClient?.sendMessageToPeer(loginDetails.astroId.toString(), message, null, UserCanceledCallCallback())
            if (AppPreferences.getRealToken(activity) != null && loginDetails.userId.isNullOrEmpty().not()) {
                val currentUserId = loginDetails.userId
                mLiveShowViewModel.getQueueListRefresh(AdviceUtils.getBearerToken(activity), loginDetails.streamId, currentUserId.toInt(), loginDetails.astroId)
            }
        }
    }


    companion object {

        fun refreshUpdateQueue2(
            response: CallQueueListResponse,
            fragment: LiveDetailFragment,
            activity: FragmentActivity
        ) {
            refreshUpdateQueueInner(response,fragment,activity)
        }

        private fun onUnfollowDialogClick(
            fragment: LiveDetailFragment,
            astrologer: LiveStreamAstrologerBean,
            view: View
        ) {
            // Only the unfollow and apply-changes buttons are handled; other views are ignored.
            if (view.id == R.id.unfollowAstrologer) {
                // Unfollow astrologer clicked
                fragment.mFirebaseAnalytics?.logEvent("UnfollowYogiLive", null)
                // The toggle runs only while the dialog exists, so a click after it is cleared
                // does nothing.
                fragment.unfollowDialog?.let {
                    fragment.followViewModel.callToggleFollow(-1, astrologer.astrologerLoginId.toInt(), astrologer.isFollow)
                    it.dismiss()
                }
            } else if (view.id == R.id.applyChanges) {
                fragment.mFirebaseAnalytics?.logEvent("FollowApplyChanges", null)
                try {
                    fragment.unfollowDialog?.let { dialog ->
                        val recyclerView = dialog.findViewById<RecyclerView?>(R.id.notificationType)
                        (recyclerView?.adapter)?.let { adapter ->
                            if (adapter is FollowNotificationAdapter) {
                                fragment.followViewModel.postToggleFollowMuteNotifications(
                                    astrologer.astrologerLoginId.toInt(),
                                    adapter.selectedItems
                                )
                                dialog.dismiss()
                            }
                        }
                    }
                } catch (e: Exception) {
                    fragment.binding?.let { binding ->
                        UiHelper.showStyledSnackbar(binding.root, fragment.getString(R.string.something_went_wrong), -1, false)
                    }
                }
            }
        }


        /**
         * Same view changes as the summary path, but this one also hides the grid and starts no
         * timer.
         */
        private fun updateAcceptingCallViews(fragment: LiveDetailFragment) {
            val userName: String? = fragment.loginDetails.userName
            var firstCharacter = "A"
            if (!userName.isNullOrEmpty()) {
                firstCharacter = userName.substring(0, 1).uppercase(Locale.getDefault())
            }
            fragment.binding?.detailScreen?.apply {
                sellerText?.text = firstCharacter
                iconThird?.visibility = View.VISIBLE
                successAnimation?.visibility = View.VISIBLE
                ratingText?.visibility = View.VISIBLE
                iconSecond?.visibility = View.GONE
                iconSeventh?.visibility = View.GONE
                gridView?.visibility = View.GONE
            }
            fragment.showHidePriceAndCutPrice(View.GONE)
            fragment.binding?.detailScreen?.iconEighth?.visibility = View.GONE
            fragment.showHideGift(View.GONE)
            fragment.showHideProduct(View.GONE)
        }


    }

}
