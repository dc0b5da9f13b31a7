package com.telvavia.phone.advice.astrologerlist

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.AddorUpdateDIDUserResponse
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.Estimate
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompleteResponse
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.beans.IndexingAppDeta
import com.telvavia.phone.advice.dialoginterface.BirthDetailDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.MultiQueueListAdapter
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
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import crashlog.CrashReporter
import app.binding.AstrologerslistBinding
import app.gallaro.DispatchRunnable
import listeners.ActivityTabListener
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.BirthDetailUpdateListener
import listeners.ChannelListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import listeners.CoreService
import app.listeners4.CountryCodeListener
import app.listeners4.CountryDialogListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import phoneauth.PhoneAuthCallbacks
import app.instance.NotificationActionHandler

/**
 * Fragment that lists astrologers and implements many listener interfaces. Most callbacks check
 * that `activity` is still attached before touching views or showing toasts, so late responses
 * after detach do nothing.
 */
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener, AstroPagingListener,
    ActivityTabListener, AstroSearchListener, AstroStatusListener,
    PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener,
    PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, RecommendInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface,
    UseEpassClickDetails,MQConfirmUseEPassClick,
    TarotSelectionInterface, ChannelListener, NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener, CoreService, JoinQueueConsultInterface,
    LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface,MqUpgradeEPassInterface,ActiveCallChatInterface,MQEPassPackInterface,
    MultiQueueErrorInterface,MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface,AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {


    private var indexingAppDeta: IndexingAppDeta? = null
    private var openSettingDialog: OpenSettingDialog? = null
    private var phoneNumber: String? = null
    private var userPersonalDataDialog: BirthDetailDialog? = null
    private var filterFields: FilterFieldsForAstroList? = null
    private var astroListClickLisner: ActivityTabListener? = null
    private var searchCheck: Boolean = false
    private var consultationType: String? = null
    private var AstroDetail: Mainlist? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var isOnActivity: Boolean = false
    private var freeTryBuyPusherCountDown: CountDownTimer? = null
    private var freeTryBuyPusherCame: Boolean = false
    private var callFreeTryBuyApiFirstTimePusher: Boolean = false
    private lateinit var clevertapHelper: NotificationActionHandler
    private var multiQueueEstimatePusher: CountDownTimer? = null
    private var astroClickPosition: Int = 0
    private var multiQueueSuccessDialog: MultiQueueSuccessDialog? = null
    private var multiQueueAdapter: MultiQueueListAdapter? = null
    private lateinit var binding: AstrologerslistBinding
    private var mCallbacks: PhoneAuthCallbacks? = null
    private var callApiForFirstTime: Boolean = false

    // Builds the phone-auth callbacks only while attached. If there is no activity, `mCallbacks`
    // keeps its previous value, which may be null.
    fun runCallbackFireBase() {
        activity?.let {
            mCallbacks = object : PhoneAuthCallbacks() {
                override fun onVerificationCompleted(PhoneAuthCredential: PhoneAuthCredential) {
                    if (AdviceUtils.firebaseEventsEnabled) b_2.q(
                        mFirebaseAnalytics,
                        "Phone_No_Updated_AutoVerify"
                    )
                    // Auto-verification skips manual OTP entry and signs in with the delivered
                    // credential.
                    signInWithPhoneAuthCredential(PhoneAuthCredential)
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    activity?.let {
                        if (AdviceUtils.firebaseEventsEnabled) b_2.q(
                            mFirebaseAnalytics,
                            "OTP_Validation_Failed"
                        )
                        // Only these two failure types get a toast. Any other `FirebaseException`
                        // is logged as an analytics event and shows nothing to the user.
                        if (e is FirebaseAuthInvalidCredentialsException) {
                            Toast.makeText(
                                activity,
                                resources.getString(R.string.errorinvalidotpnumber),
                                Toast.LENGTH_LONG
                            ).show()
                            // Invalid request
                        } else if (e is FirebaseTooManyRequestsException) {
                            Toast.makeText(
                                activity,
                                resources.getString(R.string.error_quota_exceede),
                                Toast.LENGTH_LONG
                            ).show()

                        }
                    }

                }

                override fun onCodeSent(
                    s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {

                    if (AdviceUtils.firebaseEventsEnabled) b_2.q(
                        mFirebaseAnalytics,
                        "Phone_No_Update_Otp_Send"
                    )
                    // The verification id is kept so that a code the user types in later can be
                    // checked against this request.
                    mVerificationId = s
                }

                override fun onCodeAutoRetrievalTimeOut(s: String) {
                    if (AdviceUtils.firebaseEventsEnabled) b_2.q(
                        mFirebaseAnalytics,
                        "Ph_Update_AutoRetrievalTimeOut"
                    )

                }
            }
        }

    }

    // The two view groups are never shown together. When `b` is true, `k` is shown and `j` and `l`
    // are hidden; when it is false, the reverse.
    private fun countryDialogResult(b: Boolean) {
        if (activity != null) {
            if(b){
                binding.k.k.visibility = View.VISIBLE
                binding.k.j.visibility = View.GONE
                binding.k.l.visibility = View.GONE
            }else{
                binding.k.k.visibility = View.GONE
                binding.k.j.visibility = View.VISIBLE
                binding.k.l.visibility = View.VISIBLE
            }
        }
    }

    // An error message in `data` takes priority over the top-level message. Either way, join-queue
    // validation follows.
    override fun patchUserPersonalDataSuccess(upmdm: UserPatchMainDataNew?) {

        activity?.let {
            if (upmdm != null) {
                if (upmdm.data.error != null) {
                    if (upmdm.data.error.message != null)
                        Toast.makeText(
                            activity,
                            upmdm.data.error.message,
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    if (upmdm.message != null) Toast.makeText(
                        activity,
                        upmdm.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            // This runs whether or not the patch reported an error. `AstroDetail` must already be
            // set here, because `!!` throws on null.
            callJoinQueueValidation(AstroDetail!!.astrologerLoginId)
        }
    }

    override fun pathUserPersonalDataError(error: String?) {
        activity?.let {
            // A null or empty error shows nothing.
            if (error != null) {
                if (error.isNotEmpty())
                    b_2.r(this, error, 0)
            }
        }
    }

    // Clicks the item at astroClickPosition, scrolling to it first when its view holder is not laid out yet
    fun performClickAdapter() {
        val recyclerViewAstro = binding.f
        if (recyclerViewAstro != null) {
            val viewHolder = checkViewHolderAvailAndPerformClick(recyclerViewAstro)
            // `!= true` treats both false and null as "no view holder yet", so the
            // scroll-and-retry path covers both.
            if(viewHolder != true){
                recyclerViewAstro.scrollToPosition(astroClickPosition)
                // Posting defers the retry until after the scroll has been laid out, so the target
                // row can have a view holder.
                recyclerViewAstro.post(DispatchRunnable(14, this, recyclerViewAstro))
            }
        }
    }

    override fun permitionGrantedCheck(isCheck: Boolean, permission: String?) {
        // Only a grant tagged "Permission" (any case) triggers a re-check. Other grants are
        // ignored.
        if (isCheck && permission.equals("Permission", ignoreCase = true)) {
            checkPermission()
        }
    }

    fun pusherGetEventData(eventName: String?) {
        // Event data is handed to the UI thread. A null event name is dropped, and any exception
        // is printed rather than thrown.
        try {
            activity?.let {
                if (eventName != null) {
                    it.runOnUiThread(AstrologerListStringRunnable(this, eventName, 4))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun searchAstroName(filterFields: FilterFieldsForAstroList) {
        activity?.let {
            this.filterFields = filterFields
            // A non-empty `sortBy` is treated as a name search. It marks the list as a search
            // result, clears the free-only filter and records the query. `indexingAppDeta` must be
            // non-null on this path.
            if (filterFields.sortBy != null && filterFields.sortBy.isNotEmpty()) {
                searchCheck = true
                filterFields.isFree = false
                indexingAppDeta!!.searchQuery = filterFields.sortBy
            }
            // The filter fields are passed to the UI thread after any search changes above are
            // applied to them.
            activity?.runOnUiThread(DispatchRunnable(16, this, filterFields))
        }


    }

    fun setAstroListClickLisner(astroListClickLisner: ActivityTabListener?) {
        this.astroListClickLisner = astroListClickLisner
    }

    // An OTP generation failure is only logged. The user sees no message here.
    override fun setLoginOtpError(error: String?) {
        b_2.q(
            mFirebaseAnalytics,
            "ls_generate_otp_fail"
        )
    }

    override fun setLoginOtpResponse(loginmsresponse: loginmsresponse?) {
        activity?.let {
            // The success event is logged for every response, including ones whose status is not
            // 1.
            b_2.q(
                mFirebaseAnalytics,
                "ls_generate_otp_success"
            )
            if (loginmsresponse != null) {
                if (loginmsresponse.data != null) {
                    // Status 1 opens the OTP bottom sheet for the stored `phoneNumber`. Other
                    // statuses show the server message only when it is non-empty.
                    if (loginmsresponse.data.status == 1) {
                        openPhoneAuthBottomSheet(phoneNumber)
                    } else {
                        if (loginmsresponse.data.message != null && loginmsresponse.data.message.isNotEmpty())
                            Toast.makeText(
                                activity,
                                loginmsresponse.data.message,
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
        }

    }

    override fun showCountryDialog(b: Boolean) {
        activity?.let {
            activity?.runOnUiThread {countryDialogResult(b)  }
        }

    }


    // A filter change is not a search, so `searchCheck` is cleared before the new fields are
    // applied.
    fun updateFilterChange(filterFields: FilterFieldsForAstroList?) {
        searchCheck = false
        activity?.let {
            this.filterFields = filterFields
            activity?.runOnUiThread(AstrologerListRunnable(this, 4))
        }
    }


    override fun userCompleteNessSuccess(ucr: UserCompleteResponse?) {
        activity?.let {
            if (ucr != null && ucr.data != null) {
                // Missing place or date of birth only blocks a "Call" consultation. Every other
                // type goes straight to join-queue validation.
                if (!ucr.data.isPlaceOfBirth || !ucr.data.isDateOfBirth) {
                    if (consultationType != null && consultationType.equals(
                            "Call",
                            ignoreCase = true
                        )
                    ) {
                        // Any previous birth-detail dialog is dismissed and dropped first, so only
                        // one is ever on screen.
                        if (userPersonalDataDialog != null) {
                            if (userPersonalDataDialog?.isShowing == true) userPersonalDataDialog?.dismiss()
                            userPersonalDataDialog = null
                        }
                        if (AstroDetail != null) {
                            userPersonalDataDialog = BirthDetailDialog(
                                activity,
                                object : PersonalDetailUpdateListener {
                                    override fun getUserUpdatePersonalDetail(
                                        isSuccess: Boolean?,
                                        date: String?, time: String?, estimate: Estimate?,
                                        openBirthDetail: Boolean
                                    ) {
                                        // When the dialog succeeds, validation runs right away.
                                        // Otherwise only the date and time are sent through the
                                        // patch call, whose success handler then runs validation.
                                        if (isSuccess == true) {
                                            if (AstroDetail != null) {
                                                callJoinQueueValidation(AstroDetail?.astrologerLoginId)
                                            }
                                        } else {
                                            userPatchApiCall.UserPatchDataAPiCall(
                                                null, null, null,
                                                date, false, time
                                            )
                                        }

                                    }

                                    // The newer callback sends the whole birth-detail request to
                                    // the update API. It does not start validation itself.
                                    override fun getUserUpdatePersonalDetailNew(
                                        isSuccess: Boolean?,
                                        date1: String?, time1: String?,
                                        estimate: Estimate?,
                                        updateBirthDetail: UpdateBirthDetailsRequest?
                                    ) {
                                        updateBirthDetailApi.UpdateBirthDetailapimain(
                                            updateBirthDetail
                                        )

                                    }

                                }, AstroDetail!!.isProvideFreeConsultation
                            )
                            userPersonalDataDialog?.show()
                        }
                    } else {
                        if (AstroDetail != null) {
                            callJoinQueueValidation(AstroDetail?.astrologerLoginId)
                        }
                    }

                } else {
                    if (AstroDetail != null) {
                        callJoinQueueValidation(AstroDetail?.astrologerLoginId)
                    }
                }

            }
        }

    }

    override fun userCompleteNessError(error: String?) {
    }

    override fun getMQEPassPackError(error: String?) {
    }


    // The permission message ends with `title`. Any dialog already showing is dismissed and
    // replaced, so two never stack.
    private fun settingDialog(title: String?) {
        activity?.let {
            if (openSettingDialog != null && openSettingDialog?.isShowing == true) openSettingDialog?.dismiss()
            openSettingDialog = null
            openSettingDialog = OpenSettingDialog(
                activity, resources.getString(R.string.permission_required), resources.getString(
                    R.string.please_give_the_necessary_permission_to_record_audio
                ) + title, resources.getString(R.string.app_settings), resources.getString(
                    R.string.go_to_your_app_settings_then_tap_permissions_then_allow_the_necessary_permission
                )
            )
            openSettingDialog?.show()
        }
    }

    override fun getPopularAstrologerError(error: String?) {
    }

    override fun getTarotCardSelectionError(error: String?) {
    }

    override fun addOrUpdateDIDUserResponse(
        addorUpdateDIDUserResponse: AddorUpdateDIDUserResponse?,
        type: String?
    ) {
    }

    override fun permissionDenied(isCheck: String, permission: String) {}
    override fun permissionGranted(isCheck: String) {}
    override fun onSuccessDismiss(isCheck: Boolean) {
        try {
            // The dialog is only touched while the host activity exists and is not finishing. Any
            // exception is recorded rather than thrown.
            if (activity != null && !requireActivity().isFinishing) {
                if (multiQueueSuccessDialog != null && multiQueueSuccessDialog?.isShowing == true) {
                    multiQueueSuccessDialog?.dismiss()
                }
                // The tooltip is shown on the adapter only when the global flag asks for it. If
                // the adapter is null, nothing happens.
                if(AdviceUtils.showMultiQueueToolTip){
                    multiQueueAdapter?.setToolTip(true)
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    // Stop work is handed to the UI thread first. Both countdown timers are then cancelled and
    // cleared so that no tick runs after stop.
    override fun onStop() {
        activity?.let {
            activity?.runOnUiThread(AstrologerListRunnable(this, 12))
        }
        multiQueueEstimatePusher?.cancel()
        multiQueueEstimatePusher = null
        // Pusher flags are reset, so after the next start the first-time API calls and free-try
        // pusher handling begin again from a clean state.
        callApiForFirstTime = true
        freeTryBuyPusherCountDown?.cancel()
        freeTryBuyPusherCountDown = null
        freeTryBuyPusherCame = false
        callFreeTryBuyApiFirstTimePusher = false
        super.onStop()
        // This is cleared after `super.onStop()`, so code running during the base stop still sees
        // the fragment as active.
        isOnActivity = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the notification handler and reports a screen-load event tagged
        // "AstrologerListView" each time the view is created.
        if (requireActivity() != null) {
            clevertapHelper = NotificationActionHandler(
                requireActivity()
            )
            clevertapHelper.register()
            val map = clevertapHelper.createScreenParams("AstrologerListView")
            map["ScreenInApp"] = "AstrologerListView"
            clevertapHelper.trackEvent(
                "ScreenLoadDoneInApp",
                map
            )
        }

        binding.h.c.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                activity?.let {
                    resetFromInsideList()
                    // Leaving the inside-list view swaps back to the outer layout (`u` shown, `v`
                    // hidden).
                    binding.h.u.visibility = View.VISIBLE
                    binding.h.v.visibility = View.GONE
                    // The estimate API is re-invoked only if the queue status changed while inside
                    // the list. The flag is cleared first, so one change triggers one call.
                    if(insideQueueStatusUpdated){
                        insideQueueStatusUpdated = false
                        invokeCallEstimateApi()
                    }

                }
            }

        }))
        binding.h.y.setOnClickListener(AstrologerListClickListener(this, 0))
        binding.h.r.setOnClickListener(OnSingleClickListener.wrap(object :OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                activity?.let {
                    var drawable : Drawable? = null
                    // Collapsing happens only when there is more than one queue item. With a
                    // single item, the label and `showFullItem` stay as they are.
                    if(showFullItem==true){
                        drawable = ContextCompat.getDrawable(binding.a.context, R.drawable.icon_arrow_down)
                        if(multiQueueListItemAstrologer.size>1){
                            binding.h.G.text = "View More"
                            showFullItem = false
                            triggerSetMultiQueueData()
                        }
                    }else{
                        drawable = ContextCompat.getDrawable(binding.a.context,R.drawable.icon_up_arrow)
                        binding.h.G.text = "View Less"
                        showFullItem = true
                        triggerSetMultiQueueData()
                    }
                    // Both arrow views always receive the same icon, so they stay in step with
                    // each other.
                    binding.h.g.setImageDrawable(drawable)
                    binding.h.B.setImageDrawable(drawable)
                }

            }

        }))



    }


}
