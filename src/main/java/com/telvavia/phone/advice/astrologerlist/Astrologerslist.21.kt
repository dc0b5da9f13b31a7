package com.telvavia.phone.advice.astrologerlist

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationResponse
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.FreeFiveListMainAdapter
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MultiQueueUserAcceptChat
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialingDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AstrologerslistBinding
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import app.listeners4.CountryCodeListener
import app.listeners4.CountryDialogListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.MultiQueueListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.QuitDialogListener
import app.preferences.AppPreferences
import java.util.ArrayList

@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener,
    CountryDialogListener, AstroNotifyListener,
    AstroPagingListener, AstrologerClickListener,
    AstroSearchListener, AstroStatusListener, PersonalDetailUpdateListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneAuthListener,
    PhoneUpdateListener, MobileNumberUpdateListener, PhoneEditListener,
    RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener,
    NotifyMeListener, PermitionInterFace, NewLoginOtpInterface,
    UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface, UserCompletenessApiInterface, EPassValidationInterface,
    ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface,
    ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface,UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener, AddOrUpdateDIDUserInterface, GetPopUpForDIDUserConfirmationInterface {
    private var phoneNoAuthBottomDialog: PhoneVerifySheet? = null
    // Holds the pending notify choice used by the "update" path of getNotifyMeData.
    var tempIsOnce : Boolean = false
    var tempIsEveryTime : Boolean = false
    private var redialingDialog: RedialingDialog? = null
    private var holdQueueDialog: HoldQueueDialog? = null
    private var mEPassPaymentConfirmDialog: MQEPassPaymentConfirmDialog? = null
    private var mEPassUpGradeDialog: MQEPassUpGradeDialog? = null
    private var mEPassPaymentOptionBottomSheet: MQEPassPaymentOptionBottomSheet? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    // Backing list for mAdapter. It must be assigned before any notify callback, or reading it
    // throws.
    private lateinit var data: List<Mainlist>
    private var contactsList:List<String> ? = null
    private lateinit var AstroDetail: Mainlist
    private lateinit var binding: AstrologerslistBinding
    private var mAdapter: AstrologerListAdapter? = null
    private var PhoneCode: String? = null
    // Holds mixed entries. Only Mainlist items in it carry notify state.
    private lateinit var astrologerPromoTnbListingSummary: ArrayList<Any>
    private var tryBuyAdapter: FreeFiveListMainAdapter? = null
    private var consultationType: String? = null




    // Multi Queue call back
    override fun getMQEPassPackResponse(
        response: MQEPassPackResponse?,
        ePassCount: Int, upgradeEpass: Boolean
    ) {
        // Nothing happens when the host is detached or the response has no data.
        if (activity != null) {
            if (response?.data != null) {
                val intent = Intent(activity, RechargeWallet::class.java)
                // The amount object and its value are both passed. The recharge screen gets the
                // pack as a whole and the preselected value separately.
                intent.putExtra(
                    "TotalNumberOfRecharge",
                    response.data.amount
                )
                intent.putExtra(
                    "RechargePackId",
                    response.data.userRechargePackId
                )
                intent.putExtra("valueSelected", response.data.amount.value)
                intent.putExtra("EPassDirection", true)
                intent.putExtra("expressBuyPass", true)
                intent.putExtra("EPassCount", ePassCount)
                intent.putExtra("upgradeEPass", upgradeEpass)
                // The result comes back through activityResultExpressPay, not this method.
                activityResultExpressPay.launch(intent)
            }
        }

    }

    override fun getMobileNumberUpdateData(bean: UpdateMobileMainBean?, extra: String?) {
        if (activity != null) {
            if (bean != null && bean.data != null) {
                // The stored number is "+" plus the code plus the bare number. The bare number is
                // stored apart from it, and the code alone is stored too.
                AppPreferences.setMobileNumber(
                    activity,
                    "+$PhoneCode" + bean.data.phoneNumber
                )
                AppPreferences.setMobileNumberCode(activity, PhoneCode)
                AppPreferences.setMobileNumberDeactivate(
                    activity,
                    bean.data.phoneNumber
                )
                // The verify sheet is dismissed on every successful update, before the flow check.
                if (phoneNoAuthBottomDialog != null) {
                    phoneNoAuthBottomDialog!!.dismiss()
                }
                // The number is already saved at this point. Outside the mobile-update flow the
                // user still gets the error toast.
                if (AdviceUtils.isMobileUpdateFlow) {
                    ShowDialog()
                    checkUserCompleteness()
                } else {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // Must be registered before any callback launches it. Reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var activityResultExpressPay: ActivityResultLauncher<Intent>


    override fun getMqClickDetails(
        selectedOption: String?,
        summary: JoinQueueValidationSummary?,
        response: EPassValidationResponse?, userId : Int?, astroId: Boolean?,
        listCount: Int?, groupId: Int?
    ) {
        if (activity != null) {
            // dismissAllowingStateLoss avoids an exception if state was already saved.
            if (mEPassPaymentOptionBottomSheet != null && mEPassPaymentOptionBottomSheet!!.isVisible) {
                mEPassPaymentOptionBottomSheet!!.dismissAllowingStateLoss()
            }
            // Nothing is shown when checkVpnCondition returns false.
            if(checkVpnCondition(activity)){
                // A null selectedOption throws. Only "paybyloyaltypoints", in any case, picks
                // Loyalty. Every other value, empty included, picks Wallet.
                mEPassPaymentConfirmDialog =
                    if (selectedOption!!.equals(
                            "paybyloyaltypoints",
                            ignoreCase = true
                        )
                    ) {
                        MQEPassPaymentConfirmDialog.newInstance(
                            summary, response, "Loyalty",
                            this, userId, astroId, listCount, groupId
                        )
                    } else {
                        MQEPassPaymentConfirmDialog.newInstance(
                            summary, response, "Wallet",
                            this, userId, astroId, listCount, groupId
                        )
                    }
                // Not cancelable, so the user must leave through the dialog's own actions.
                mEPassPaymentConfirmDialog!!.setCancelable(false)
                mEPassPaymentConfirmDialog!!.show(
                    childFragmentManager, "EPassPaymentConfirmDialog"
                )
            }

        }
    }



    override fun getMqRedialConsultationError(error: String?, partial: Boolean?) {
        if (activity != null) {
            // A null partial throws before the failure is recorded.
            redialTimeEvent(true, partial!!, "fail")
        }
    }

    override fun getMqRedialConsultationResponse(
        response: MultiQueueRedialConsultationResponse?, partial: Boolean?
    ) {
        if (activity != null) {
            // The error block and the redial block are not exclusive. After an error dialog, a
            // non-null redialConsultation still drives the dialog or success path below. A 404
            // error code shows no dialog and logs no failure.
            if (response?.data != null && response.data.response != null) {
                    if (response.data.error != null) {
                        if (response.data.error.errorCode != 404) {
                            val fireAnalytics = Bundle()
                            mFirebaseAnalytics.a(
                                fireAnalytics, "redial_api_failure"
                            )
                            redialTimeEvent(
                                true,
                                partial!!, "fail"
                            )
                            showMultiQueueErrorDialog(
                                response.data.error.errorUserTitle,
                                response.data.error.errorUserMessage
                            )
                        }
                    }
                    if (response.data.response.redialConsultation != null) {
                        // Only a true value opens the redialing dialog, sets the global redial
                        // flag and refreshes the queue estimate. False falls through to the
                        // success dialog, and only when a success payload exists.
                        if (response.data.response.redialConsultation!!) {
                            val redialingDialog = RedialingDialog(activity, response.data)
                            this.redialingDialog = redialingDialog
                            redialingDialog.show()
                            AdviceUtils.isRedialActive = true
                            getQueueEstimateTime( true)
                            redialTimeEvent(
                                true,
                                partial!!, "Success"
                            )
                        } else  if (response.data.success != null) {
                            showMultiQueueSuccessDialog(
                                response.data.success.isIsShowInfo,
                                response.data.success.infoMessage,
                                response.data.success.message,
                                response.data.success.title, false
                            )
                        }
                        // Logged whenever redialConsultation is non-null, true or false.
                        com.instabug.bug.b_2.q(
                            mFirebaseAnalytics, "redial_api_success"
                        )
                    }
            }
            // This runs whatever the response held, even with null data. A null partial throws
            // here, so callers must always pass it.
            if (!partial!!) {
                refreshListApiCall()
            }
        }
    }



    override fun getMqUpgradeEPassError(error: String?) {
        com.instabug.bug.b_2.q(
            mFirebaseAnalytics, "MQ_Upgrade_EPass_Api_Error"
        )
    }

    override fun getMqUpgradeEPassResponse(response: UpgradeEPassResponse?) {
        if (activity != null) {
            if (response?.data != null) {
                if (response.data.error != null) {
                    showMultiQueueErrorDialog(
                        response.data.error.errorUserTitle,
                        response.data.error.errorUserMessage
                    )
                    com.instabug.bug.b_2.q(
                        mFirebaseAnalytics, "MQ_Upgrade_EPass_Error_Api"
                    )
                }
                // Error and success are checked apart, so both dialogs can appear for one
                // response. The list is refreshed before the success dialog opens.
                if (response.data.success != null) {
                    refreshListApiCall()
                    showMultiQueueSuccessDialog(
                        response.data.success.isIsShowInfo,
                        response.data.success.infoMessage,
                        response.data.success.message, response.data.success.title, false
                    )
                    com.instabug.bug.b_2.q(
                        mFirebaseAnalytics, "MQ_Upgrade_EPass_Api_Success"
                    )
                }
            }
        }
    }

    override fun getMqUserAcceptChatError(error: String?) {
        com.instabug.bug.b_2.q(
            mFirebaseAnalytics, "MQ_Chat_AcceptReject_Api_Error"
        )
    }

    override fun getMqUserAcceptChatResponse(
        chat: MultiQueueUserAcceptChat?,
        response: ChatStatusPusherResponse?
    ) {
        if (activity != null) {
            if (chat?.data != null) {
                // A 404 error code is ignored here without a dialog or log.
                if (chat.data.error != null) {
                    // Handle case where there is an error
                    if(chat.data.error.errorCode!=404) {
                        showMultiQueueErrorDialog(
                            chat.data.error.errorUserTitle,
                            chat.data.error.errorUserMessage
                        )
                        com.instabug.bug.b_2.q(
                            mFirebaseAnalytics, "MQ_Chat_AcceptReject_Error_Api"
                        )
                    }
                }
                if (chat.data.success != null) {
                    // Handle success case
                    showMultiQueueSuccessDialog(
                        chat.data.success.isIsShowInfo,
                        chat.data.success.infoMessage,
                        chat.data.success.message, chat.data.success.title, false
                    )
                    refreshListApiCall()
                    val fireAnalytics = Bundle()
                    mFirebaseAnalytics.a(
                        fireAnalytics, "MQ_Chat_AcceptReject_Api_Success"
                    )
                    // The success path needs a non-null pusher response, or it throws. It always
                    // reports type "Chat" with status "Reject".
                    consultationStatus(
                        "Chat", response!!.chatLogId, "" + response.astrologerLoginId,
                        response.maxDuration, "Reject"
                    )
                }
            }
        }
    }


    // Express Pay callback
    override fun getMultiQueueExpressClickDetails(
        selectedOption: String?, summary: JoinQueueValidationSummary?,
        response: EPassValidationResponse?, eppresBalance: Int?,
        astroId: Boolean?, groupId: Int?, listCount: Int?
    ) {
        // Any open confirm dialog is closed first, even if the VPN check then blocks the join.
        if (mEPassPaymentConfirmDialog?.isVisible == true) {
            mEPassPaymentConfirmDialog?.dismiss()
        }
        if(checkVpnCondition(activity)){
            // A summary means join the queue directly. Without one, a non-null response means the
            // pass must be upgraded first.
            if (summary != null) {
                // With no consultationType set, the join is silently skipped. groupId must be
                // non-null here, and AstroDetail must already be initialised.
                if (consultationType != null) {
                    callJoinConsultApi(
                        summary.astrologerLoginId, summary.userLoginId, consultationType!!,
                        "Express",
                        selectedOption,
                        summary.reduceTime,
                        groupId!!, AstroDetail.isTnbActive
                    )
                }
            } else if (response != null && activity != null) {
                // The old upgrade dialog is dropped before a new one is made, so only one is
                // tracked.
                if (mEPassUpGradeDialog != null && mEPassUpGradeDialog?.isVisible == true) {
                    mEPassUpGradeDialog?.dismissAllowingStateLoss()
                }
                val upGradeDialog = MQEPassUpGradeDialog.newInstance(
                    this,
                    selectedOption,
                    eppresBalance,
                    astroId,
                    groupId,
                    listCount,
                    false
                )
                mEPassUpGradeDialog = upGradeDialog
                mEPassUpGradeDialog?.apply {
                    isCancelable = false
                    show(childFragmentManager, "EPassUpGradeDialog")
                }
            }
        }

    }

    override fun getNotifyMeData(
        data: NotefiyMainData?,
        error: String?,
        selectedPosition: Int,
        fromRedial: String
    ) {
        if (activity != null) {
            // On "update" the values come from tempIsOnce and tempIsEveryTime, not from the
            // response, so those fields must be set before the call.
            if (fromRedial.equals("update", ignoreCase = true)) {
                val firebaseAnalytics = Bundle()
                mFirebaseAnalytics.a(firebaseAnalytics, "astrologer_online_notify_click")
                Toast.makeText(
                    activity,
                    activity!!.resources.getString(R.string.update_success_text),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // AstroDetail.isTnbActive picks which list and adapter the position refers to.
                // Positions from one list must not be applied to the other.
                if(AstroDetail.isTnbActive){
                    // Rows outside the list size are skipped. A non-Mainlist entry is not changed,
                    // but its row is still redrawn.
                    if (tryBuyAdapter != null && selectedPosition < astrologerPromoTnbListingSummary.size) {
                        val item = astrologerPromoTnbListingSummary[selectedPosition]
                        if (item is  Mainlist) {
                            item.notifyMe = tempIsOnce
                            item.everyTime = tempIsEveryTime
                        }
                        tryBuyAdapter!!.notifyItemChanged(selectedPosition)
                    }
                }else {
                    if (mAdapter != null && selectedPosition < this.data.size) {
                        this.data.get(selectedPosition).notifyMe = tempIsOnce
                        this.data.get(selectedPosition).everyTime = tempIsEveryTime
                        mAdapter!!.notifyItemChanged(selectedPosition)
                    }
                }

            } else if (data != null) {
                // A non-null data with a null inner data ends here with no toast and no update.
                if (data.data != null) {
                    val firebaseAnalytics = Bundle()
                    mFirebaseAnalytics.a(firebaseAnalytics, "astrologer_online_notify_click")
                    Toast.makeText(
                        activity,
                        activity!!.resources.getString(R.string.update_success_text),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (AstroDetail.isTnbActive){
                        if (tryBuyAdapter != null && selectedPosition < astrologerPromoTnbListingSummary.size) {
                            val item = astrologerPromoTnbListingSummary[selectedPosition]
                            if (item is  Mainlist) {
                                item.notifyMe = data.data.isActive
                                item.everyTime = data.data.everyTime
                            }
                            tryBuyAdapter!!.notifyItemChanged(selectedPosition)
                        }
                    } else {
                        if (mAdapter != null && selectedPosition < this.data.size) {
                            this.data.get(selectedPosition).notifyMe = data.data.isActive
                            this.data.get(selectedPosition).everyTime = data.data.everyTime
                            mAdapter!!.notifyItemChanged(selectedPosition)
                        }
                   }
                }
            }else if (error != null) {
                // Only "fail", in any case, gives the generic toast. Any other error text is
                // passed on unchanged.
                if (error.equals("fail", ignoreCase = true)) {
                    Toast.makeText(
                        activity,
                        activity!!.resources.getString(R.string.string_something_went_wrong_single_line),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    com.instabug.bug.b_2.r(
                        this,
                        error,
                        0
                    )
                }
            } else if (data?.message != null) {
                Toast.makeText(activity, data.message.toString(), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    activity,
                    activity!!.resources.getString(R.string.string_something_went_wrong_single_line),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun getPauseQueueResponseError(error: String?) {
        if (activity != null) {
            // Dismiss only while the dialog shows and the activity is not finishing, so no window
            // is dismissed during teardown.
            if (holdQueueDialog != null && holdQueueDialog!!.isShowing && !(activity!!.isFinishing)) {
                holdQueueDialog!!.dismiss()
            }
            com.instabug.bug.b_2.q(
                mFirebaseAnalytics, "MQ_Pause_Api_Error"
            )
        }
    }

    override fun getPauseQueueResponseResponse(response: PauseQueueResponse?) {
        if (activity != null) {
            if (holdQueueDialog != null && holdQueueDialog!!.isShowing && !(activity!!.isFinishing)) {
                holdQueueDialog!!.dismiss()
            }
            if (response?.data != null) {
                if (response.data.error != null) {
                    if (response.data.error.errorCode != 404) {
                        showMultiQueueErrorDialog(
                            response.data.error.errorUserTitle,
                            response.data.error.errorUserMessage
                        )
                        com.instabug.bug.b_2.q(
                            mFirebaseAnalytics, "MQ_Pause_Error_Api"
                        )
                    }
                }
                if (response.data.success != null) {
                    showMultiQueueSuccessDialog(
                        response.data.success.isIsShowInfo,
                        response.data.success.infoMessage,
                        response.data.success.message, response.data.success.title, false
                    )
                    // A successful pause reloads the sub-queue list, not the full astrologer list.
                    callSubQueueListApi()
                    com.instabug.bug.b_2.q(
                        mFirebaseAnalytics, "MQ_Pause_Api_Success")
                }
            }
        }
    }

    override fun getPopUpForDIDUserConfirmationResponse(
        getPopUpForDIDUserConfirmationResponse: GetPopUpForDIDUserConfirmationResponse?,
        error: String?
    ) {
        // Only the response object decides what is shown here, and the error string is not read. A
        // null response, or a response with null data, hides the whole container.
        getPopUpForDIDUserConfirmationResponse?.let {
            if(it.data !=null) {
                val isAlreadyResponded: Boolean? = it.data.isAlreadyResponded
                val isDIDNumberChanged: Boolean? = it.data.isDidNumberChanged
                // A null isAlreadyResponded counts as not yet responded, so the prompt is shown. A
                // null isDidNumberChanged counts as unchanged, so the container is hidden.
                if (isAlreadyResponded != null && isAlreadyResponded) {
                    if (isDIDNumberChanged == null || !isDIDNumberChanged) {
                        binding.layoutDid.didContainer.visibility = View.GONE
                    } else {
                        binding.layoutDid.didPrompt.visibility = View.VISIBLE
                        // Post the runnable eight seconds after the prompt becomes visible. It
                        // keeps a reference to this fragment until it runs, so it may run after
                        // the view is gone.
                        Handler(Looper.getMainLooper()).postDelayed(AstrologerListRunnable(this@Astrologerslist,21), 8000)
                        binding.layoutDid.didContainer.visibility = View.VISIBLE
                        // The numbers are kept only when the container is shown. The hidden paths
                        // leave any earlier list in place.
                        contactsList =
                            getPopUpForDIDUserConfirmationResponse.data.didNumber
                    }
                } else {
                    binding.layoutDid.didPrompt.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed(AstrologerListRunnable(this@Astrologerslist,21), 8000)
                    binding.layoutDid.didContainer.visibility = View.VISIBLE
                    contactsList =
                        getPopUpForDIDUserConfirmationResponse.data.didNumber
                }
            } else {
                binding.layoutDid.didContainer.visibility = View.GONE
            }

        }?:kotlin.run {
            binding.layoutDid.didContainer.visibility = View.GONE
        }


    }
}
