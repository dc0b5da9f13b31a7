package com.telvavia.phone.advice.liveShow.swipeLiveShow

import analytics.EventTracker
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.bottomSheet.RechargeOnTheGoBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentActLivePlayerBinding
import app.preferences.AppPreferences

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback,
    YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface,
    PermitionInterFace, PriceDetailBottomInterface, LiveStreamChatInterface,
    RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

    var cleverTapAPI: EventTracker? = null

    lateinit var loginDetails: LoginDetails


    lateinit var requestCameraAndAudioPermissionLauncher: ActivityResultLauncher<Array<String>>

    var mFirebaseAnalytics: FirebaseAnalytics? = null


    private lateinit var rechargeOnTheGoBottomSheetDialog: RechargeOnTheGoBottomSheetDialog

    /**
     * Set only by setAstrologerOfflineStatusInner and copied into loginDetails.
     */
    private var isAstrologerOnlineCall: Boolean = false
    private var isCurrentUserInCall: Boolean = false

    var userCountry: String? = null
    /**
     * Zero means no session; the recharge button checks for it.
     */
    var globalSessionId: Int = 0


    var isNetworkConnected: Boolean = false


    /**
     * Null when there is no view. Every access here goes through ?. for that reason.
     */
    var binding: FragmentActLivePlayerBinding? = null


    // Updates the call panel for the astrologer's online/offline state
    private fun setAstrologerOfflineStatusInner(isOnline: Boolean, activityRequired: FragmentActivity) {
        // The two branches set opposite states: online shows the loading animation and hides the
        // avatar, offline does the reverse, and each swaps the panel backgrounds, text colours and
        // call icon.
        if (isOnline) {

            isAstrologerOnlineCall = true
            binding?.detail?.bottomPanel?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_0dp_green_side
            )
            binding?.detail?.emptyStateLayout?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_24dp_white_top
            )

            binding?.detail?.avatarImage?.visibility = View.GONE
            binding?.detail?.loadingAnimation?.visibility = View.VISIBLE
            binding?.detail?.priceText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.color_green
                )
            )
            binding?.detail?.discountText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.text_black
                )
            )
            binding?.detail?.iconSecond?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.call_nw
            )
        } else {

            isAstrologerOnlineCall = false
            binding?.detail?.bottomPanel?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_0dp_offline_side
            )
            binding?.detail?.emptyStateLayout?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_24dp_ofline_top
            )
            binding?.detail?.avatarImage?.visibility = View.VISIBLE
            binding?.detail?.loadingAnimation?.visibility = View.GONE
            binding?.detail?.priceText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.white
                )
            )
            binding?.detail?.discountText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.white
                )
            )
            binding?.detail?.iconSecond?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.call_nw_non_active
            )
        }

        // Keep login details in sync with the astrologer's call status
        if (this::loginDetails.isInitialized) {
            // isLiveShowConsultation always mirrors the flag just set above.
            loginDetails.isLiveShowConsultation = isAstrologerOnlineCall

            // Outside a call, the call-now CTA follows the new status. Inside a call, only the
            // online case touches the label; going offline mid-call leaves it as it is.
            if (!isCurrentUserInCall) {
                showHideCallNow(loginDetails.isLiveShowConsultation, loginDetails.isCallCTAEnabled)
            } else if (isAstrologerOnlineCall) {
                // In a call with the astrologer online: hide the label
                binding?.detail?.labelText?.visibility = View.GONE
            }
        }

    }


    /**
     * Every view is reached through binding?, so running this before the binding exists attaches
     * no listeners.
     */
    private fun setClickListener() {

        binding?.detail?.leftPanel?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickDropdownComment()
                }
            })
        )

        binding?.detail?.iconFifth?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickMenu()
                }
            })
        )
        binding?.detail?.iconEighth?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickShare()
                }
            })
        )

        binding?.detail?.headerBinding?.image?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickShare()
                }
            })
        )


        binding?.detail?.footerLayout?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickSayHi()
                }
            })
        )

        binding?.detail?.iconSeventh?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    enableCallButton()
                }
            }))

        binding?.detail?.iconSecond?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                enableOptionsButton()
            }
        }))


        binding?.detail?.iconThird?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // A detached fragment has no activity, so the tap does nothing.
                    activity?.let {
                        // The call is left only while connected. Offline, the user just sees a
                        // toast and the session stays open.
                        if (isNetworkConnected) {
                            leaveCall(globalSessionId)
                            mFirebaseAnalytics?.let { firebaseAnalytics ->
                                b_2.q(firebaseAnalytics, "agora_call_end_click")
                            }

                        }
                        else
                            Toast.makeText(it, resources.getString(R.string.internet_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }))

        binding?.detail?.pulseAnimation?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {

                    activity?.let {

                        // Logged before the network check, so offline taps are counted too.
                        mFirebaseAnalytics?.let { firebaseAnalytics ->
                            b_2.q(firebaseAnalytics, "yogi_live_gift_clicked")
                        }

                        if (isNetworkConnected) {
                            // The gift list is requested only with a stored token and a non-empty
                            // userId; either one missing opens the login dialog instead.
                            if (AppPreferences.getRealToken(it) != null && !loginDetails.userId.isNullOrEmpty()) {
                                mFirebaseAnalytics?.let { firebaseAnalytics ->
                                    b_2.q(firebaseAnalytics, "yogi_live_gift_clicked_api_call")
                                }
                                val languageId = AppPreferences.getSelectedLanguageId(it)
                                // A null or empty stored language id falls back to "EN".
                                val selectedLanguageId = if (languageId.isNullOrEmpty()) {
                                    "EN"
                                } else {
                                    AppPreferences.getSelectedLanguageId(it)
                                }

                                getMLiveShowViewModel().getAstrologerGiftListSummary(AdviceUtils.getBearerToken(it),
                                    selectedLanguageId,
                                    loginDetails.streamId,
                                    loginDetails.userId,
                                    userCountry)

                            } else {
                                mFirebaseAnalytics?.let { firebaseAnalytics ->
                                    b_2.q(firebaseAnalytics, "yogi_live_gift_clicked_login")
                                }
                                openLoginDialog()

                            }
                        }else{
                            Toast.makeText(it, resources.getString(R.string.internet_error), Toast.LENGTH_SHORT).show()
                        }
                    }

                    // This event is pushed on every tap, even when the network or login checks
                    // above stopped the request. It reads loginDetails directly, so loginDetails
                    // must be initialized before the gift button can be tapped.
                    val params = HashMap<String, Any>().apply {
                        // Only a missing view or null text falls back to "SendGift"; an empty
                        // title is sent as an empty string.
                        put("ButtonName", binding?.detail?.titleText?.text?.toString() ?: "SendGift")
                        put("YogiLiveSessionID", loginDetails.streamId)
                        put("YogiLiveSessionName", loginDetails.topicName)
                        put("Platform", "Android")
                        put("AppVersion", "18.5")
                        put("screen", "YogiLive")
                    }
                    cleverTapAPI?.pushEvent("ButtonClicked", params)

                    // The event name comes from the title text, e.g. a title "SendGift" gives
                    // "yogi_live_SendGift_clicked".
                    mFirebaseAnalytics?.let { firebaseAnalytics ->
                        val event = String.format(
                            "yogi_live_%1\$s_clicked", binding?.detail?.titleText?.text?.toString() ?: "SendGift"
                        )
                        b_2.q(firebaseAnalytics, event)
                    }
                }
            }))


        binding?.detail?.confettiAnimation?.setOnClickListener(
            OnSingleClickListener.wrap {
                // Hide paid icon and title
                binding?.detail?.starIcon?.visibility = View.GONE
                binding?.detail?.giftIcon?.visibility = View.GONE
                binding?.detail?.titleText?.visibility = View.GONE

                // Start lottie animation
                binding?.detail?.confettiAnimation?.playAnimation()

                // Reset UI back after 5 seconds
                binding?.detail?.confettiAnimation?.postDelayed({
                    binding?.detail?.starIcon?.visibility = View.VISIBLE
                    binding?.detail?.giftIcon?.visibility = View.VISIBLE
                    binding?.detail?.titleText?.visibility = View.VISIBLE
                }, 5000)
            })

        binding?.detail?.originalPriceText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (getMLiveShowViewModel().checkForLogin()) {
                    try {
                        activity?.let {
                            // Both CAMERA and RECORD_AUDIO must be granted. If either is missing,
                            // both are requested together.
                            if (ContextCompat.checkSelfPermission(
                                    it, Manifest.permission.CAMERA
                                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    it, Manifest.permission.RECORD_AUDIO
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {

                                // Without loginDetails there is nothing to request, so the tap is
                                // silently ignored.
                                if (this@LiveDetailFragment::loginDetails.isInitialized) {
                                    // userId is parsed with toInt(), so a non-numeric id throws
                                    // and lands in the catch below, which shows the generic error
                                    // instead of fetching call options.
                                    getMLiveShowViewModel().getAllCallOptions(loginDetails.userId.toInt(),
                                        loginDetails.astroId,
                                        loginDetails.streamId,
                                        getMLiveShowViewModel().getCountry(loginDetails))
                                }
                            } else {
                                val permissions = arrayOf(
                                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                                )
                                requestCameraAndAudioPermissionLauncher.launch(permissions)
                            }
                        }
                    } catch (e: Exception) {
                        // The binding is copied to a local so it can be smart-cast. When the view
                        // is gone, a Toast on the activity is shown instead of a Snackbar.
                        val currentBinding = binding
                        if (currentBinding != null) {
                            UiHelper.showStyledSnackbar(currentBinding.root, getString(R.string.text_something_went_wrong), Snackbar.LENGTH_SHORT, false)
                        } else {
                            activity?.let { Toast.makeText(it, it.getString(R.string.text_something_went_wrong), Toast.LENGTH_SHORT).show() }
                        }
                    }

                }
                else {
                    openLoginDialog()

                }
            }
        })

        binding?.detail?.buttonText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A zero session id means there is no session yet, so the tap does nothing.
                if (globalSessionId != 0) {
                    // An existing sheet is shown again only when it reports that no API call is
                    // needed for this session. Otherwise packs are fetched for the current session
                    // id.
                    if (this@LiveDetailFragment::rechargeOnTheGoBottomSheetDialog.isInitialized &&
                        !rechargeOnTheGoBottomSheetDialog.checkApiIsRequired(globalSessionId)
                    ) {
                        rechargeOnTheGoBottomSheetDialog.show()
                    } else {
                        getMLiveShowViewModel().getYogiLiveRotgRechargePacksByAstroPrice(globalSessionId)
                    }
                }
            }
        })

    }

}
