package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.LiveDetailBinding
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.GroupMessageJsonModel
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LiveDetailFragment : Hilt_LiveDetailFragment(),
    RtcEngineEventCallback, YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface,
    PermitionInterFace, PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {
    var binding: LiveDetailBinding? = null
    lateinit var loginDetails: LoginDetails

    /**
     * Scoped to the host activity, so fragments of that activity share one instance. First access
     * before attach, or after detach, throws IllegalStateException.
     */
    internal val mLiveShowViewModel: LiveShowViewModel by lazy {
        (activity as? FragmentActivity)?.let {
            ViewModelProvider(it).get(
                LiveShowViewModel::class.java
            )
        } ?: throw IllegalStateException("Invalid Activity")
    }
    private val mLiveShowSharedViewModel: LiveShowSharedViewModel by lazy {
        (activity as? FragmentActivity)?.let {
            ViewModelProvider(it).get(
                LiveShowSharedViewModel::class.java
            )
        } ?: throw IllegalStateException("Invalid Activity")
    }

    internal val followViewModel: FollowViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(
                FollowViewModel::class.java
            )
        } ?: throw IllegalStateException("Invalid Activity")
    }

    /**
     * requireActivity() also throws IllegalStateException when the fragment is not attached.
     */
    internal val mEPassViewModels: EPassViewModels by lazy {
        requireActivity().let {
            ViewModelProvider(it).get(
                EPassViewModels::class.java
            )
        }
    }
    /**
     * Created once on first use, so later shows reuse the same dialog instance.
     */
    private val cashbackAlertMoreThan4mCallChat: CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment by lazy {
        CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment()
    }

    // Resets the user-name area and restores the call, product and gift controls.
    private fun freeUserName() {
        // Detached fragment: nothing runs, including the toast.
        activity?.let { fragmentActivity ->
            fragmentActivity.runOnUiThread {
                binding?.detailScreen?.reviewCountText?.visibility = View.GONE
                binding?.detailScreen?.sellerText?.text = "+"
                // loginDetails is lateinit, so the call button is left as is until it has been
                // set, avoiding UninitializedPropertyAccessException.
                if (::loginDetails.isInitialized) {
                    showHideCallNow(loginDetails.isLiveShowConsultation, loginDetails.isCallCTAEnabled)
                }
                binding?.detailScreen?.iconEighth?.visibility = View.VISIBLE
                binding?.let {
                    val detailScreen = it.detailScreen
                    // The tags hold the last visibility set for the product and gift views.
                    if (detailScreen.descriptionText.tag != null && detailScreen.descriptionText.tag is Int) {
                        // A view whose tag is not an Int keeps its current visibility.
                        showHideProduct(detailScreen.descriptionText.tag as Int)
                    }
                    if (detailScreen.titleText.tag != null && detailScreen.titleText.tag is Int) {
                        showHideGift(detailScreen.titleText.tag as Int)
                    }
                }
                Toast.makeText(fragmentActivity, fragmentActivity.getString(2132019382), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getCalenderCurrentTime(): String {
        // Local time to the second, with no zone offset or milliseconds. Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().time)
    }

    private fun groupMessageEvent(groupMessageJsonModel: GroupMessageJsonModel) {
        // The message is dropped when the fragment has no activity.
        activity?.let {
            it.runOnUiThread(LiveDetailTask(groupMessageJsonModel, this, it, 3))
        }
    }

    // Returns the text of the first TextView directly inside a LinearLayout.
    private fun getTextviewText(mILayout: View): String? {
        // Only direct children are searched, so a TextView nested deeper is not found. An empty
        // first TextView yields "", not null.
        val mLayout = mILayout as? LinearLayout ?: return null
        val group: ViewGroup = mLayout
        for (i in 0 until group.childCount) {
            val mView = group.getChildAt(i)
            if (mView is TextView) {
                val mText = mView.text
                return mText.toString()
            }
        }
        return null
    }
}
