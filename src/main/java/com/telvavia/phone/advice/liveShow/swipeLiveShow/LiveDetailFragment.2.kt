package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.binding.DetailScreenBinding3
import app.binding.LiveDetailBinding
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveShowAccept
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(),
    RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace ,PriceDetailBottomInterface,
    LiveStreamChatInterface,RtmEventHandler.RtmKickListener, ExitLiveShowInterface {
    var binding: LiveDetailBinding? = null
    private var dialogLiveShowAccept: DialogLiveShowAccept? = null
    lateinit var loginDetails: LoginDetails
    /**
     * Bound to the main looper so the timer runnable can update views directly.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private var seconds = 0
    private var GRACE_PERIOD_DEFAULT_VALUE = 0
    private var graceSeconds = GRACE_PERIOD_DEFAULT_VALUE
    companion object {

        // Resets the call UI after a call ends and restores the call, product and gift controls.
        fun callEndedSuccessfully(liveDetailFragment:LiveDetailFragment, activity:FragmentActivity){

            liveDetailFragment.binding?.detailScreen?.iconSecond?.visibility = View.VISIBLE
            liveDetailFragment.binding?.detailScreen?.iconThird?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.successAnimation?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.ratingText?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.actionRow?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.sellerText?.text = "+"
            liveDetailFragment.binding?.detailScreen?.ratingText?.text = "00:00"
            liveDetailFragment.binding?.detailScreen?.timeText?.text = "00 s"
            liveDetailFragment.binding?.detailScreen?.actionRow?.visibility = View.GONE
            // Counters are reset only when a timer runnable exists; seconds restarts at 1, not 0.
            // With no runnable, seconds and graceSeconds keep their values.
            liveDetailFragment.runnable?.let { r ->
                liveDetailFragment.handler?.removeCallbacks(r)
                liveDetailFragment.seconds = 1
                liveDetailFragment.graceSeconds = liveDetailFragment.GRACE_PERIOD_DEFAULT_VALUE
            }

            liveDetailFragment.binding?.detailScreen?.sellerText?.text = "+"
            liveDetailFragment.disconnectTheCall()
            // The "Call not connected." toast and the timer cancel happen only if the accept
            // dialog is still on screen when the call ends.
            if (liveDetailFragment.dialogLiveShowAccept!=null &&liveDetailFragment.dialogLiveShowAccept?.isShowing!!) {
                liveDetailFragment.dialogLiveShowAccept?.cancelTimer()
                liveDetailFragment.dialogLiveShowAccept?.dismiss()
                liveDetailFragment.binding?.detailScreen?.reviewCountText?.visibility = View.GONE
                Toast.makeText(activity, "Call not connected.", Toast.LENGTH_SHORT).show()
            }
            // loginDetails is lateinit, so this check avoids UninitializedPropertyAccessException
            // when a call ends before login details are set.
            if(liveDetailFragment::loginDetails.isInitialized) {
                liveDetailFragment.showHideCallNow(
                    liveDetailFragment.loginDetails.isLiveShowConsultation,
                    liveDetailFragment.loginDetails.isCallCTAEnabled
                )
            }


            liveDetailFragment.binding?.detailScreen?.iconEighth?.visibility = View.VISIBLE
            // The tags hold saved visibility values. A null or non-Int tag leaves the product or
            // gift control as it is.
            liveDetailFragment.binding?.detailScreen?.descriptionText?.tag?.let {
                if (it is Int) liveDetailFragment.showHideProduct( visibility = it)}
            liveDetailFragment.binding?.detailScreen?.titleText?.tag?.let {
                if (it is Int) liveDetailFragment.showHideGift( visibility = it)
            }
        }


    }
}
