package com.telvavia.phone.advice.liveShow.swipeLiveShow

import app.binding.LiveDetailBinding

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.dialogs.PermitionDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {
    /**
     * Starts at 1, and every reset returns it to 1.
     */
    var otherUserSeconds = 1
    var otherUserGraceSeconds = 0
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Resets copy this value, so a stopped timer always leaves the grace count at 0.
     */
    private var OTHER_GRACE_PERIOD_DEFAULT_VALUE = 0
    private var mLiveStreamLoginDialog: LiveStreamLoginDialog? = null
    private var pasteCount = 0
    var bottomSheetDialogFragment: LiveChatTextDialog? = null
    var binding: LiveDetailBinding? = null
    private var permitionDialog: PermitionDialog? = null
    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet?=null

    private fun openBottomSheet() {
        val activity: Activity? = activity
        if (activity != null) {
            // Any visible sheet is dismissed first, so only one chat sheet is shown. State loss is
            // allowed so the dismiss cannot throw after the state is saved.
            if (bottomSheetDialogFragment != null && bottomSheetDialogFragment?.isVisible() == true) {
                bottomSheetDialogFragment?.dismissAllowingStateLoss()
            }
            bottomSheetDialogFragment = null
            bottomSheetDialogFragment = LiveChatTextDialog.newInstance()
            val bundle = Bundle()
            // pasteCount is passed to the new sheet as its argument under the key "pasteCount".
            bundle.putInt("pasteCount", pasteCount)
            bottomSheetDialogFragment?.arguments = bundle
            if (bottomSheetDialogFragment?.isAdded() != true && !activity.isFinishing()) {
                // If show() throws, the error is only printed and no sheet is shown.
                try {
                    bottomSheetDialogFragment?.show(
                        childFragmentManager,
                        "LiveChatFragmentDialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal fun openLoginDialog() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // The keyboard is hidden before the login dialog appears.
            hideSoftWindowKeyboard()
            // The previous login dialog is closed, so a repeated call never stacks dialogs.
            if (mLiveStreamLoginDialog != null && mLiveStreamLoginDialog?.isShowing == true) {
                mLiveStreamLoginDialog?.dismiss()
            }
            mLiveStreamLoginDialog = null
            mLiveStreamLoginDialog = LiveStreamLoginDialog(activity, this)
            mLiveStreamLoginDialog?.show()
        }
    }

    private var otherUserRunnable: Runnable? = null
    private var otherUserHandler: Handler? = null


    private fun otherUserCallTimerEndInternetError() {
        val activity: Activity? = activity
        if (activity != null) {

            // Removing the pending tick before nulling the fields stops the timer. The counters
            // are reset to 1 and the grace default, ready for the next call.
            if (otherUserRunnable != null) {
                otherUserHandler?.removeCallbacks(otherUserRunnable!!)

                otherUserSeconds = 1
                otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE
                otherUserHandler = null
                otherUserRunnable = null
            }

            //checking viewWaitingListBottomSheet is open and freeing its running call
            if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible && !activity.isFinishing){
                viewWaitingListBottomSheet!!.freeRunningCall()

            }

            // The flag is cleared before the views are reset. The view work may be queued to run
            // later.
            LiveStreamingActivity.isCallConnected = false
            // Views are touched only on the UI thread. runOnUiThread runs the block at once if
            // already on that thread, otherwise it posts it.
            activity.runOnUiThread {
                binding?.detailScreen?.valueText?.visibility = View.GONE
                binding?.detailScreen?.successAnimation?.visibility = View.GONE
                binding?.detailScreen?.actionRow?.visibility = View.GONE
                binding?.detailScreen?.reviewCountText?.visibility = View.GONE
                binding?.detailScreen?.sellerText?.text = "+"
            }
        }
    }

    private fun otherUserRunTimer(callStartTime: Int, callTime: Int, graceTime: Int, userName: String) {
        val activityRequired: FragmentActivity? = activity
        if (activityRequired != null) {
            otherUserSeconds = callStartTime
            otherUserGraceSeconds = graceTime
            // Handler() uses the calling thread's Looper. The ticks therefore run on that thread
            // and update views directly.
            otherUserHandler = Handler()
            // Each tick shows the current count, then advances it. Cleanup inside the tick nulls
            // otherUserRunnable, which is what stops the reposting.
            otherUserRunnable = object : Runnable {
                override fun run() {
                    // Hours are dropped, so the display wraps every hour. For example, 125 shows
                    // as 02:05, and 3725 also shows 02:05.
                    val minutes: Int = otherUserSeconds % 3600 / 60
                    val seconds: Int = otherUserSeconds % 60
                    // The sheet gets a minute update only on whole minutes, once every 60 ticks.
                    if (seconds == 0) {
                        if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible && !activityRequired.isFinishing) {
                            viewWaitingListBottomSheet!!.runningCallMinute(minutes)
                        }
                    }

                    if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible && !activityRequired.isFinishing) {
                        viewWaitingListBottomSheet!!.setRunningCall(minutes,seconds,userName)
                    }
                    val time = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
                    binding?.detailScreen?.valueText?.text = time
                    otherUserSeconds++
                    if (otherUserSeconds > callTime * 60) {
                        // With graceTime 3, successive ticks show 3s, 2s and 1s, and the tick that
                        // shows 1s stops the timer. With graceTime 0, the timer shows 0s and stops
                        // on the first tick past the limit.
                        if (otherUserGraceSeconds >= 0) {
                            binding?.detailScreen?.timeText?.text =
                                String.format(Locale.US, "%ds", otherUserGraceSeconds)
                            binding?.detailScreen?.actionRow?.visibility = View.VISIBLE

                            if(otherUserGraceSeconds > 0) {
                                otherUserGraceSeconds--
                            }

                            if (otherUserGraceSeconds == 0) {
                                if (otherUserRunnable != null) {
                                    otherUserHandler?.removeCallbacks(otherUserRunnable!!)
                                    otherUserSeconds = 1
                                    otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                    otherUserHandler = null
                                    otherUserRunnable = null
                                }
                                binding?.detailScreen?.actionRow?.visibility = View.GONE
                                binding?.detailScreen?.valueText?.text = "00:00"
                                binding?.detailScreen?.valueText?.visibility = View.GONE
                                binding?.detailScreen?.successAnimation?.visibility = View.GONE
                                binding?.detailScreen?.sellerText?.text = "+"

                                //checking viewWaitingListBottomSheet is open and freeing its running call
                                if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible){
                                    viewWaitingListBottomSheet!!.freeRunningCall()

                                }
                            }

                        } else {
                            binding?.detailScreen?.actionRow?.visibility = View.GONE
                            binding?.detailScreen?.valueText?.text = "00:00"
                            binding?.detailScreen?.valueText?.visibility = View.GONE
                            binding?.detailScreen?.successAnimation?.visibility = View.GONE
                            binding?.detailScreen?.sellerText?.text = "+"
                            if (otherUserRunnable != null) {
                                otherUserHandler?.removeCallbacks(otherUserRunnable!!)
                                otherUserSeconds = 1
                                otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                otherUserHandler = null
                                otherUserRunnable = null
                            }

                            //checking viewWaitingListBottomSheet is open and freeing its running call
                            if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible){
                                viewWaitingListBottomSheet!!.freeRunningCall()

                            }


                        }
                    }
                    // This check is required because the cleanup above may have just nulled the
                    // runnable. Without it, the tick would keep posting itself after the call
                    // ended.
                    if (otherUserRunnable != null) {
                        otherUserHandler?.postDelayed(this, 1000)
                    }
                }
            }
            // The first tick runs immediately. After that, ticks repeat every 1000 ms.
            otherUserHandler?.post(otherUserRunnable!!)
        }
    }

    private fun permissionDialog() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // As with the login dialog, any permission dialog already showing is closed before a
            // new one opens.
            if (permitionDialog != null && permitionDialog?.isShowing == true) {
                permitionDialog?.dismiss()
            }
            permitionDialog = null
            permitionDialog = PermitionDialog(
                activity, this, "Permission Request",
                "We need you to grant permission \nfor Audio", "Cancel",
                "Ok", "Permission"
            )
            permitionDialog?.show()
        }
    }

    // applies the new call queue on the UI thread
    private fun refreshUpdateQueue(callQueueData: CallQueueListResponse) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            activity.runOnUiThread {
                // This is rechecked inside the block because the posted code may run after the
                // activity has started finishing.
                if (!activity.isFinishing) {
                    setTopQueueListUpdate(callQueueData)
                }
            }
        }
    }
}
