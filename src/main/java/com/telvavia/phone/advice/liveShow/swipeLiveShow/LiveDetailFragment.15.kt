package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LiveDetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.adapter.QueueAdapter
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.model.MainQueueListData
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveRepository
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveViewerCountModel
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.utils.StackElevationDecoration
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import java.util.Locale
import app.preferences.AppPreferences

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback, YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace, PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

    private var mRtcEngine: RtcEngine? = null
    var binding: LiveDetailBinding? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    lateinit var loginDetails: LoginDetails

    private var isCurrentUserInQueue = false
    var isUserInitiatingCall = false
    private var isCurrentUserInCall = false
    /**
     * This is the highest viewer count shown so far for this stream, and applyViewCount only ever
     * raises it.
     */
    var maxLiveCount: Int = 0
    private lateinit var yogiLiveRepository: YogiLiveRepository
    private var minimumLiveUserCount: Int = 0

    private var openSettingDialog: OpenSettingDialog? = null
    private var callSummariesBottomSheetDialog: CallSummariesBottomSheetDialog? = null

    /**
     * True while remote video is shown and false while the voice-only placeholder covers it.
     */
    private var isShowVideo: Boolean = false


    /**
     * The grid is hidden while the user is in a call or the list is empty. addAll below still runs
     * on an existing adapter, so the queue stays current while hidden.
     */
    private fun applyTopQueueListUpdate(binding: LiveDetailFragment, gridList: MutableList<MainQueueListData>, requireActivity: FragmentActivity) {
        if (!binding.isCurrentUserInCall && gridList.isNotEmpty()) {

            binding.binding?.detailBinding?.gridView?.visibility = View.VISIBLE
            val adapter = binding.binding?.detailBinding?.gridView?.adapter
            // The adapter and its stacking decoration are set up only once. Adding the decoration
            // on every update would stack extra offsets. If the first update hides the grid, no
            // adapter exists yet and addAll does nothing.
            if (adapter == null) {
                binding.binding?.detailBinding?.gridView?.apply {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(requireActivity, LinearLayoutManager.HORIZONTAL , false)
                    this.adapter = QueueAdapter(ArrayList(), TopQueueClickListener(binding, requireActivity, this))
                    val margin = requireActivity.resources.getDimensionPixelSize(R.dimen.queue_right_margin)
                    addItemDecoration(StackElevationDecoration(margin))
                }
            }
        } else {
            binding.binding?.detailBinding?.gridView?.visibility = View.GONE
        }

        (binding.binding?.detailBinding?.gridView?.adapter as? QueueAdapter)?.addAll(gridList)
    }


    /**
     * uid 0 is skipped. No view is attached while the fragment is detached. The views are built on
     * the UI thread because views must be created there.
     */
    private fun setUpRemoteVideo(uid: Int) {
        if (uid != 0){
            activity?.let { activityRequired ->
                activityRequired.runOnUiThread { setUpRemoteVideo2(activityRequired, uid, this) }
            }
        }
    }

    private fun setUpRemoteVideo2(
        requireActivity: FragmentActivity,
        uid: Int,
        binding: LiveDetailFragment
    ) {
        // Initializes the video view of a remote user.
        val surface = SurfaceView(requireActivity)
        // This draws the remote surface above other SurfaceViews in the same window rather than
        // behind them.
        surface.setZOrderMediaOverlay(true)
        // The view id is the remote uid, so the surface can be matched to its user.
        surface.id = uid
        // The surface is added to the grid before the engine is told to render into it.
        binding.binding?.videoGrid?.addUserVideoSurface(uid, surface, false)
        // RENDER_MODE_HIDDEN fills the view and crops whatever does not fit the aspect ratio.
        val videoCanvas = VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        // Sets the remote video view
        binding.mRtcEngine?.setupRemoteVideo(videoCanvas)
    }

    fun setUserInteraction() {
        activity?.let {
            // Swiping is only allowed while the user is neither in a call, in the queue nor starting a call.
            val isInteractionEnabled = !isCurrentUserInCall && !isCurrentUserInQueue && !isUserInitiatingCall
            (it as LiveStreamingActivity).setUserInteraction(isInteractionEnabled)
        }
    }

    private fun setUserQueueFirstName(txtViewUser: TextView?, data: String?) {
        // Only the first character is shown, uppercased with the default locale. A null or empty
        // name shows "A".
        val name = if (!data.isNullOrEmpty()) data.substring(0, 1).uppercase(Locale.getDefault()) else "A"
        txtViewUser?.text = name
    }

    fun setUserViewCount(userCount: Int) {
        activity?.let { it.runOnUiThread { applyViewCount(this, userCount) } }
    }

    /**
     * Keeps the shown viewer count from ever going down. It is raised to at least
     * minimumLiveUserCount, then held at the highest value seen so far. With min 50 and max 120, a
     * report of 30 becomes 50 and then 120. A report of 200 moves max to 200.
     */
    private fun applyViewCount(binding: LiveDetailFragment, userCount: Int) {
        var trueCount = userCount
        if (binding.minimumLiveUserCount >= trueCount) {
            trueCount = binding.minimumLiveUserCount
        }
        if (trueCount >= binding.maxLiveCount) {
            binding.maxLiveCount = trueCount
        } else {
            trueCount = binding.maxLiveCount
        }


        // The count is stored per streamId together with the scheduled date. An existing row is
        // updated and a missing one is inserted, so each stream keeps one row.
        if (binding.yogiLiveRepository.getSingleItem(binding.loginDetails.streamId) != null) {
            val item = binding.yogiLiveRepository.getSingleItem(binding.loginDetails.streamId)
            val liveViewerCountModel = YogiLiveViewerCountModel()
            liveViewerCountModel.viewerCount = trueCount
            liveViewerCountModel.liveShowId = binding.loginDetails.streamId
            liveViewerCountModel.date = binding.loginDetails.scheduledDate
            if (item != null) {
                binding.yogiLiveRepository.updateViewCount(liveViewerCountModel)
            } else {
                binding.yogiLiveRepository.addViewCount(liveViewerCountModel)
            }
        } else {
            val liveViewerCountModel = YogiLiveViewerCountModel()
            liveViewerCountModel.viewerCount = trueCount
            liveViewerCountModel.liveShowId = binding.loginDetails.streamId
            liveViewerCountModel.date = binding.loginDetails.scheduledDate
            binding.yogiLiveRepository.addViewCount(liveViewerCountModel)
        }

        // This shows maxLiveCount rather than userCount, and after the clamp above the two are
        // equal.
        binding.binding?.detailBinding?.dateText?.text = binding.maxLiveCount.toString()
    }

    private fun settingDialog() {
        val activity = activity
        if (activity != null) {

            // Any previous dialog is closed before a new one is created, so only one permission
            // dialog is ever on screen.
            if (openSettingDialog != null) {
                if (openSettingDialog!!.isShowing()) {
                    openSettingDialog!!.dismiss();
                }
            }
            openSettingDialog = null

            openSettingDialog = OpenSettingDialog(activity,
                    "Permission Request", "We need you to grant permission \nfor Audio", "Cancel", "Ok");
            openSettingDialog!!.show();
        }
    }

    private fun showBottomMenuDialog() {
        val activity = activity
        if (activity != null) {

            if (mFirebaseAnalytics != null) b_2.q(mFirebaseAnalytics!!, "agora_setting_dialog")
            val modalBottomSheet = BottomSheetDialog(activity)
            val view = layoutInflater.inflate(R.layout.fragment_bottom_sheet_dialog, null)

            modalBottomSheet.setContentView(view)
            modalBottomSheet.show()
            // videoImage is the placeholder shown in voice-only mode, so video counts as on
            // whenever it is not visible.
            binding?.let { isShowVideo = it.videoImage.visibility != View.VISIBLE }

            // This offers only the mode the user is not in. While in a call with video on, neither
            // toggle is offered.
            if (isCurrentUserInCall && isShowVideo) {
                view.findViewById<View>(R.id.menu_item_voice_only).visibility = View.GONE
                view.findViewById<View>(R.id.menu_item_show_video).visibility = View.GONE
            } else if (isShowVideo) {
                view.findViewById<View>(R.id.menu_item_voice_only).visibility = View.VISIBLE
                view.findViewById<View>(R.id.menu_item_show_video).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.menu_item_voice_only).visibility = View.GONE
                view.findViewById<View>(R.id.menu_item_show_video).visibility = View.VISIBLE
            }

            view.findViewById<View>(R.id.menu_item_show_video).setOnClickListener { onShowVideoClick(this, modalBottomSheet, it) }
            view.findViewById<View>(R.id.menu_item_voice_only).setOnClickListener { onVoiceOnlyClick(this, modalBottomSheet, it) }
            view.findViewById<View>(R.id.menu_item_report).setOnClickListener { onReportClick(this, modalBottomSheet, it) }
            view.findViewById<View>(R.id.menu_item_exit).setOnClickListener { onExitClick(this, modalBottomSheet, it) }
        }
    }

    private fun onShowVideoClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        if (binding.mFirebaseAnalytics != null) b_2.q(binding.mFirebaseAnalytics!!, "agora_video_only_lick")
        binding.binding?.videoImage?.visibility = View.INVISIBLE
        binding.isShowVideo = true
        modalBottomSheet.dismiss()
    }

    private fun onVoiceOnlyClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        if (binding.activity is LiveStreamingActivity) {
            // When the tapped item gives no text, a fixed label is sent instead.
            val textviewText = binding.getTextviewText(view)
            (binding.activity as LiveStreamingActivity).optionSelectedEvent(textviewText ?: "VoiceOnly")
        }
        if (binding.mFirebaseAnalytics != null) b_2.q(binding.mFirebaseAnalytics!!, "agora_voice_only_lick")
        binding.binding?.videoImage?.visibility = View.VISIBLE
        binding.isShowVideo = false
        modalBottomSheet.dismiss()
    }

    private fun onReportClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        val activity = binding.activity
        if (activity != null) {
            if (binding.activity is LiveStreamingActivity) {
                val textviewText = binding.getTextviewText(view)
                (binding.activity as LiveStreamingActivity).optionSelectedEvent(textviewText ?: "Report")
            }
            // Reporting needs both a real token and a non-empty userId. Without them the user is
            // sent to log in, and the sheet closes in either case.
            if (AppPreferences.getRealToken(activity) != null && !binding.loginDetails.userId.isNullOrEmpty()) {
                if (binding.mFirebaseAnalytics != null) b_2.q(binding.mFirebaseAnalytics!!, "agora_report_click")
                ReportOptionAction(activity, binding)
            } else {
                if (binding.mFirebaseAnalytics != null) b_2.q(binding.mFirebaseAnalytics!!, "agora_report_to_signup")
                binding.openLoginDialog()
            }
            modalBottomSheet.dismiss()
        }
    }

    private fun onExitClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        val activity = binding.activity
        if (activity != null) {
            if (binding.activity is LiveStreamingActivity) {
                val textviewText = binding.getTextviewText(view)
                (binding.activity as LiveStreamingActivity).optionSelectedEvent(textviewText ?: "ExitYogiLive")
            }
            if (binding.mFirebaseAnalytics != null) b_2.q(binding.mFirebaseAnalytics!!, "agora_exit_show_click")
            // The sheet is dismissed before leaving so it does not outlive the screen it belongs
            // to.
            modalBottomSheet.dismiss()
            activity.onBackPressed()
        }
    }

    /**
     * isCall with isOnline shows the price, unless the user is already in a call. isCall while
     * offline closes the call summary, hides the price and shows the label. The label stays hidden
     * when the user is in a call and buttonText is visible. Without isCall everything is hidden.
     */
    private fun showHideCallNow(isOnline: Boolean, isCall: Boolean) {
        when {
            isCall -> {
                if (isOnline) {
                    binding?.detailBinding?.labelText?.visibility = View.GONE
                    showHidePriceAndCutPrice(if (isCurrentUserInCall) View.GONE else View.VISIBLE)
                } else {
                    if (callSummariesBottomSheetDialog != null) {
                        if (callSummariesBottomSheetDialog!!.isShowing) {
                            callSummariesBottomSheetDialog!!.dismiss()
                        }
                    }
                    showHidePriceAndCutPrice(View.GONE)
                    if (isCurrentUserInCall && ((binding?.detailBinding?.buttonText != null) && (binding?.detailBinding?.buttonText?.visibility == View.VISIBLE))) {
                        binding?.detailBinding?.labelText?.visibility = View.GONE
                    } else {
                        binding?.detailBinding?.labelText?.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                if (callSummariesBottomSheetDialog != null) {
                    if (callSummariesBottomSheetDialog!!.isShowing) {
                        callSummariesBottomSheetDialog!!.dismiss()
                    }
                }
                showHidePriceAndCutPrice(View.GONE)
                binding?.detailBinding?.labelText?.visibility = View.GONE
            }
        }
    }

    private fun showHideGift(visibilityOrGone: Int) {
        // While the user is in a call these views stay GONE whatever visibility is passed in.
        binding?.detailBinding?.titleText?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.iconFourth?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.pulseAnimation?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
    }

    private fun showHidePriceAndCutPrice(i: Int) {
        binding?.detailBinding?.let { binding ->
            binding.originalPriceText.visibility = i
            binding.iconFirst.visibility = i
            binding.footnoteText.visibility = i
            // An empty caption stays GONE even when the others are made visible.
            if (TextUtils.isEmpty(binding.captionText.text)) {
                binding.captionText.visibility = View.GONE
            } else {
                binding.captionText.visibility = i
            }
        }
    }

    private fun showHideProduct(visibilityOrGone: Int) {
        // As with the gift views, being in a call overrides the requested visibility.
        binding?.detailBinding?.descriptionText?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.badgeImage?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.confettiAnimation?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.overlay?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
    }

}
