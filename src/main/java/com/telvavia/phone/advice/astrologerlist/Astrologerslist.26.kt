package com.telvavia.phone.advice.astrologerlist

import events.EventHub
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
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
import app.listeners4.ChatAcceptListener

import dagger.hilt.android.AndroidEntryPoint
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifv2apicall.FreeConsultationListApiCall
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerApiCall
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterApiCall
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackApiCall
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueLeaveJoinApiCall
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinApiCall
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newAstroList.ApiCallNewAstro
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.ApiCallRecommend
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.apicall.UpdateNoApiCall
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiCall
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.AstrologerAkinMyListV2APICall
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEPassDialog
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.RedialConsultationMultiQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog
import com.telvavia.phone.advice.panchang.viewmodel.GetOfferAstrologerSummaryApi
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialingDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.dialoginterface.InfoDialog

/**
 * Hilt fragment for the astrologer list. It implements the listener and callback interfaces of the
 * dialogs and API calls it drives, and keeps each of those in a nullable field so onDestroy and
 * onDestroyView can release them.
 */
@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener, AstroPagingListener, AstrologerClickListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener, UserPatchDataInterFace,
    getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener, NotifyMeListener,
    PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface,
    ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface, UserCompletenessApiInterface, EPassValidationInterface,
    ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface,
    AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {
    // Every field below stays null until its call or dialog is first created, and the teardown
    // methods treat null as nothing to release.
    private var AstroDetail: Mainlist? = null
    private var activeCallChatApiCall: ActiveCallChatApiCall? = null
    private var apiCallNewAstro: ApiCallNewAstro? = null
    private var apiCallRecommend: ApiCallRecommend? = null
    private var astroListBrifSumV2ApiCall: NewAstroListManojApi? = null
    private var astrologerQueueSummaryApiCall: AstrologerQueueSummaryApiCall? = null
    private var categoryFilterApiCall: CategoryFilterApiCall? = null
    private var chatSuccessDialog: InfoDialog? = null
    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    // List results. onDestroy sets this and AstroDetail back to null.
    private var data: MutableList<Mainlist>? = null
    private var ePassValidationApiCall: EPassValidationApiCall? = null
    private var extensionDialog: ExtensionDialog? = null
    private var filterBannerApiCall: FilterBannerApiCall? = null
    private var freeConsultationListApiCall: FreeConsultationListApiCall? = null
    private var getAstroListApiCall: AstrologerAkinMyListV2APICall? = null
    private var getOfferAstrologerSummaryApi: GetOfferAstrologerSummaryApi? = null
    private var holdQueueDialog: HoldQueueDialog? = null
    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null
    private var joinQueueConsultApiCall: JoinQueueConsultApiCall? = null
    private var joinQueueValidationApiCall: JoinQueueValidationApiCall? = null
    private var leaveMultiQueueApiCall: LeaveMultiQueueApiCall? = null
    private var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null
    private var mEPassPaymentOptionBottomSheet: MQEPassPaymentOptionBottomSheet? = null
    private var mEPassUpGradeDialog: MQEPassUpGradeDialog? = null
    private var mUseEPassDialog: UseEPassDialog? = null
    private var mainListMultiQueueLeaveJoinApiCall: AllMultiQueueLeaveJoinApiCall? = null
    private var mqUpgradeEPassApiCall: MqUpgradeEPassApiCall? = null
    private var mqUserAcceptChatApiCall: MqUserAcceptChatApiCall? = null
    private var mqePassPackApiCall: MQEPassPackApiCall? = null
    private var multiQueueEPassJoinQueueBottomSheet: MultiQueueEPassJoinQueueBottomSheet? = null
    private var multiQueueLeaveJoinApiCall: MultiQueueLeaveJoinApiCall? = null
    private var pauseQueueApiCall: PauseQueueApiCall? = null
    private var reactivateQueueApiCall: ReactivateQueueApiCall? = null
    private var redialBottomSheet: RedialBottomSheet? = null
    private var redialConsultationMultiQueueApiCall: RedialConsultationMultiQueueApiCall? = null
    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    private var redialingDialog: RedialingDialog? = null
    private var resumeQueueApiCall: ResumeQueueApiCall? = null
    private var thingsToKnowDialog: ThingsToKnowDialog? = null
    private var updateBirthDeatilapi: UpdateBirthDetailapiV3? = null
    private var updateNoApiCall: UpdateNoApiCall? = null
    private var userCompletenessApiCall: UserCompletenessApiCall? = null
    private var userQueueSummaryApiCall: UserQueueSummaryApiCall? = null

    override fun onDestroy() {
        dismissDialog()

        // Each request this screen may have started is cancelled here, since the fragment
        // implements their result interfaces and should not receive results once it is destroyed.
        // A null field means that request was never created, so there is nothing to cancel.
        if (updateNoApiCall != null) {
            // Some call classes expose canelCall and others cancelCall; each field is cancelled
            // through the name its own class declares, so check the class before renaming or
            // swapping a call.
            updateNoApiCall!!.canelCall()
        }

        // Plain dialogs are dismissed only while isShowing is true, so a dialog that was created
        // but never shown, or was already closed, is left alone.
        if (mUseEPassDialog != null && mUseEPassDialog!!.isShowing){
            mUseEPassDialog!!.dismiss()
        }
        if (chatSuccessDialog != null && chatSuccessDialog!!.isShowing){
            chatSuccessDialog!!.dismiss()
        }
        if (updateBirthDeatilapi != null){
            updateBirthDeatilapi!!.canelCall()
        }
        if (mqUserAcceptChatApiCall != null) {
            mqUserAcceptChatApiCall!!.cancelCall()
        }
        if (userQueueSummaryApiCall != null) {
            userQueueSummaryApiCall!!.cancelCall()
        }
        if (astrologerQueueSummaryApiCall != null) {
            astrologerQueueSummaryApiCall!!.cancelCall()
        }
        if (reactivateQueueApiCall != null) {
            reactivateQueueApiCall!!.cancelCall()
        }
        if (pauseQueueApiCall != null) {
            pauseQueueApiCall!!.cancelCall()
        }
        if (resumeQueueApiCall != null) {
            resumeQueueApiCall!!.cancelCall()
        }
        if (ePassValidationApiCall != null) {
            ePassValidationApiCall!!.cancelCall()
        }
        if (leaveMultiQueueApiCall != null) {
            leaveMultiQueueApiCall!!.cancelCall()
        }

        if (userCompletenessApiCall != null) {
            userCompletenessApiCall!!.canelCall()
        }

        if (mqUpgradeEPassApiCall != null) {
            mqUpgradeEPassApiCall!!.cancelCall()
        }
        if (joinQueueValidationApiCall != null) {
            joinQueueValidationApiCall!!.cancelCall()
        }
        if (joinQueueConsultApiCall != null) {
            joinQueueConsultApiCall!!.cancelCall()
        }
        if (astroListBrifSumV2ApiCall != null) {
            astroListBrifSumV2ApiCall!!.canelCall()
        }
        if (getOfferAstrologerSummaryApi != null) {
            getOfferAstrologerSummaryApi!!.cancelCall()
        }

        if (freeConsultationListApiCall != null) {
            freeConsultationListApiCall!!.cancelCall()
        }

        if (getAstroListApiCall != null) {
            getAstroListApiCall!!.canelCall()
        }

        if (apiCallRecommend != null) {
            apiCallRecommend!!.canelCall()
        }
        if (apiCallNewAstro != null) {
            apiCallNewAstro!!.canelCall()
        }
        if (activeCallChatApiCall != null) {
            activeCallChatApiCall!!.cancelCall()
        }
        // Bottom sheets and fragment-based dialogs are checked with isVisible and closed with
        // dismissAllowingStateLoss, because by onDestroy the fragment's state may already have
        // been saved, and a plain dismiss after that point throws IllegalStateException. Losing
        // the dialog's own saved state is acceptable here since the fragment is being destroyed.
        if (mEPassPaymentOptionBottomSheet != null && mEPassPaymentOptionBottomSheet!!.isVisible) {
            mEPassPaymentOptionBottomSheet!!.dismissAllowingStateLoss()
        }
        if (multiQueueEPassJoinQueueBottomSheet != null && multiQueueEPassJoinQueueBottomSheet!!.isVisible) {
            multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()
        }

        if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
            redialBottomSheet!!.dismissAllowingStateLoss()
        }

        if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
            redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
        }

        if (redialConsultationMultiQueueApiCall != null) {
            redialConsultationMultiQueueApiCall!!.cancelCall()
        }
        if (redialingDialog != null && redialingDialog!!.isShowing) {
            redialingDialog!!.dismiss()
        }

        // mEPassUpGradeDialog uses the fragment dialog API, so it follows the same isVisible and
        // dismissAllowingStateLoss rule as the bottom sheets rather than the isShowing check used
        // for plain dialogs.
        if (mEPassUpGradeDialog != null && mEPassUpGradeDialog!!.isVisible) {
            mEPassUpGradeDialog!!.dismissAllowingStateLoss()
        }

        if (thingsToKnowDialog != null && thingsToKnowDialog!!.isShowing) {
            thingsToKnowDialog!!.dismiss()
        }
        if (holdQueueDialog != null && holdQueueDialog!!.isShowing) {
            holdQueueDialog!!.dismiss()
        }
        if (leaveMultiQueueDialog != null && leaveMultiQueueDialog!!.isShowing) {
            leaveMultiQueueDialog!!.dismiss()
        }
        // Two leave/join requests are tracked separately, one MultiQueueLeaveJoinApiCall and one
        // AllMultiQueueLeaveJoinApiCall; both need cancelling because either may be in flight.
        if (multiQueueLeaveJoinApiCall != null) {
            multiQueueLeaveJoinApiCall!!.cancelCall()
        }

        if (mainListMultiQueueLeaveJoinApiCall != null) {
            mainListMultiQueueLeaveJoinApiCall!!.cancelCall()
        }
        if (mqePassPackApiCall != null) {
            mqePassPackApiCall!!.cancelCall()
        }
        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
            consultPopularAstrologerDialog!!.dismiss()
        }
        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
            joinMultipleAstrologerDialog!!.dismiss()
        }

        if (filterBannerApiCall != null) {
            filterBannerApiCall!!.cancelCall()
        }
        if (categoryFilterApiCall != null) {
            categoryFilterApiCall!!.cancelCall()
        }

        closeVpnDetectionDialog()
        closeXiaomiDialog()
        // Drop the loaded list entries so they are not held by this fragment after it is
        // destroyed.
        data = null
        AstroDetail = null
        // Stop receiving events for this fragment
        EventHub.getInstance().unregister(this)
        // super.onDestroy runs only after every call, dialog, list reference and event
        // registration owned here has been released.
        super.onDestroy()
    }

    override fun onDestroyView() {
        // activity is null once the fragment is detached, so dismissDialog runs here only while a
        // host activity is still present. onDestroy calls dismissDialog again without this check.
        if (activity != null) {
            dismissDialog()
        }
        // onDestroy does not touch extensionDialog, so it is closed here, when the view is torn
        // down.
        if (extensionDialog != null && extensionDialog!!.isShowing) {
            extensionDialog!!.dismiss()
        }
        // The dialogs above are closed before super.onDestroyView tears down the view hierarchy.
        super.onDestroyView()
    }
}
