package com.telvavia.phone.advice.astrologerlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.AstrologerslistBinding
import app.binding.IconTextBinding
import dagger.hilt.android.AndroidEntryPoint
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import listeners.ConsultationListener
import app.listeners4.CountryDialogListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.MultiQueueListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.QuitDialogListener
import app.listeners4.RefreshTokenListener
import app.pusher.DialogPusherEventData
import app.gallaro.DispatchRunnable
import monitoring.DispatchTask
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserRequestBody
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.AddOrUpdateDIDUserConfirmationApiCall
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.DialogType
import reporting.CrashReporter
import java.util.HashMap

@AndroidEntryPoint
class Astrologerslist : Fragment(), MultiQueueListener, CountryDialogListener, AstroNotifyListener, AstroPagingListener, AstrologerClickListener, AstroSearchListener, AstroStatusListener,
        PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener,
        PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, RecommendInterface,
        RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener,
        NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
        JoinQueueValidationInterface, AstroCallListener, ConsultationListener, JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface,
        EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
        MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener,
        GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {

    private lateinit var binding: AstrologerslistBinding
    private lateinit var freeFiveViewModels: FreeFiveViewModels
    // When true, onChatConfirm skips the leave prompt.
    var isCallInitFromPopup = false
    private lateinit var getTotalListOfAstrologerToShowLisner: RefreshTokenListener
    private var tryBuyCategoryName: String? = null
    private var isTryBuyShow = false


    private var screenTagCameFrom: String? = null
    private var isOnActivity = false
    fun loadTryBuyData() {
        // Without an activity nothing happens; when loading is blocked the user only gets a toast.
        if (activity != null)
            if (AdviceUtils.canLoadData) {
                // Try-and-buy mode fetches the promo list for tryBuyCategoryName; otherwise the
                // full list is loaded.
                if (isTryBuyShow) {
                    freeFiveViewModels.getPromoOrTryAndBuyAstrologers(tryBuyCategoryName, false)
                } else {
                    loadData()
                }
            } else {
                Toast.makeText(
                        activity,
                        resources.getString(2132017296),
                        Toast.LENGTH_SHORT
                ).show()
            }
    }

    override fun multiRedialBottomSheetListener(
            integerData: Int,
            extraData: Int,
            response: MultiQueueRedialResponse?
    ) {
        if (activity != null) {
            // Codes outside 0 to 3 are ignored.
            when (integerData) {
                0 -> {
                    // Code 0 is the success path: close the dialog, record the success, then
                    // refresh the list.
                    hideRedialDialog()
                    redialTimeEvent(true, true, "Success")
                    refreshListApiCall()
                }

                1 -> {
                    callRedialApiMethod(
                            response!!.callLogId,
                            response.callSessionId,
                            true
                    )
                }

                2 -> {
                    callRedialApiMethod(
                            response!!.callLogId,
                            response.callSessionId,
                            false
                    )
                }

                3 -> {
                    // The time-out popup needs the response data, so it is shown only when one is
                    // present; the list refreshes either way.
                    hideRedialDialog()
                    if (response != null) {
                        newCallRedialOutPopup(response)
                    }
                    refreshListApiCall()
                }
            }
        }
    }

    override fun multiRedialOutBottomSheetListener() {
        if (activity != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // once the state has been saved.
            if (redialTimeOutBottomSheet?.isVisible == true) {
                redialTimeOutBottomSheet?.dismissAllowingStateLoss()
            }
            // The pusher-driven copy of the dialog is hidden too, and the outcome is recorded as a
            // failure.
            hideDialogEventBase(DialogPusherEventData(DialogType.OutRedialDialog))
            redialTimeEvent(false, false, "fail")
        }
    }


    override fun notifyastroclick(positionGetType: Int, mainlist: Mainlist?, openChatCallFlag: String?, isMultiQueueAstro: Boolean) {
        if (activity != null) {
            // A click goes through only when checkVpnCondition passes; otherwise it is dropped.
            if (checkVpnCondition(activity as Context)) {
                callChatNotifyListClick(positionGetType, mainlist, openChatCallFlag, isMultiQueueAstro)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1 returns from saving the app contact
        if (requestCode == 1) {
            // Only a confirmed contact triggers the number insert, hides the save banner and
            // reports the confirmation; otherwise the user just sees a toast.
            val isContactAdded = isContactPresent("Astroyogi")
            if (isContactAdded) {
                // contactsList is lateinit, so it must be assigned before request 1 returns, or
                // this throws UninitializedPropertyAccessException.
                insertContactWithMultipleNumbers(contactsList)
                binding.headerLayout.saveContactBanner.setVisibility(View.GONE)
                AddOrUpdateDIDUserConfirmationApiCall(
                        context,
                        this
                ).addOrUpdateDIDUserConfirmation(AddOrUpdateDIDUserRequestBody(true))
                val iconTextBinding =
                        IconTextBinding.inflate(layoutInflater)
                // The row binding is inflated now but handed over only after 3000 ms, on the main
                // looper.
                Handler(Looper.getMainLooper()).postDelayed(
                        DispatchRunnable(
                                17,
                                this,
                                iconTextBinding
                        ), 3000
                )
            } else {
                Toast.makeText(context, "Failed to add contact", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement RefreshTokenListener; attaching to any other host
        // records the cast failure and then rethrows it, so the fragment never attaches.
        try {
            getTotalListOfAstrologerToShowLisner = context as RefreshTokenListener
        } catch (ex: ClassCastException) {
            CrashReporter.getInstance().recordException(ex)
            throw ClassCastException(
                    "$context must implement AstroNotifection and GetTotalListOfAstrologerToShowLisner"
            )
        }
    }

    override fun onChatConfirm(orderId: String?, astrologerId: String?) {
        if (activity != null) {
            // The queue estimate is fetched on every confirm; the leave prompt below is shown only
            // if the user has not opted out and the call did not start from the popup.
            getQueueEstimateTime(true)
            if (!AppPreferences.isJoinMultipleQueueDoNotShow(activity) && !isCallInitFromPopup) {
                callPopularAstrologerLeave(true, orderId, astrologerId)
            }

        }

    }

    override fun onClickAstrologer(positionGetType: Int, mainlist: Mainlist?) {
        if (activity != null) {
            // screenTagCameFrom is nullable, so the category value may be null.
            val map: MutableMap<String, String?> = HashMap()
            map["Consultation Category Type"] = screenTagCameFrom
            if (activity is AstroListMainViewAll) {
                (activity as AstroListMainViewAll?)!!.tileClickedEvent(
                        (positionGetType + 1).toString() + "", map
                )
            } else if (activity is RecommendAstroListMainViewAll) {
                (activity as RecommendAstroListMainViewAll?)!!.tileClickedEvent(
                        (positionGetType + 1).toString() + "", map
                )
            }
            // Positions 0 to 15 inclusive get an indexed event name, e.g. position 3 logs
            // "Astro_Click_Profile_3"; negative positions or 16 and above share the plain
            // "Astro_Click_Profile" name.
            if (positionGetType <= 15 && positionGetType >= 0) {
                // Analytics failures are caught and printed so the click still reaches the
                // dispatch below.
                try {
                    mFirebaseAnalytics.a(
                            Bundle(),
                            "Astro_Click_Profile_" + positionGetType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Astro_Click_Profile")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // runOnUiThread runs the task immediately when already on the UI thread, otherwise it
            // posts it.
            activity?.runOnUiThread(
                    DispatchTask(
                            positionGetType,
                            this,
                            3,
                            mainlist
                    )
            )

        }
    }

    override fun onClickCountryCode(givenObject: countryBean) {
        if (activity != null) {
            activity?.runOnUiThread(
                    DispatchRunnable(
                            13,
                            this,
                            givenObject
                    )
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
        // DefaultContext is lateinit and is assigned only here, so it must not be read before
        // onCreate.
        DefaultContext = resources.getString(2132017837)
        if (arguments != null) {
            // A missing argument or bundle leaves IsFromRecommended false.
            IsFromRecommended = requireArguments().getBoolean("IsFromRecommended", false)
        }
        runCallbackFireBase()
        // Set last, after the Firebase callbacks are registered.
        isOnActivity = true
    }


    private var IsFromRecommended = false
    // Stays null until a time-out sheet is created; the safe calls above then dismiss nothing.
    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    private var mAuth: FirebaseAuth? = null
    private lateinit var DefaultContext: String
    private lateinit var contactsList: List<String>
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

}
