package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import app.listeners4.AstrologerActionListener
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
import android.app.ProgressDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.FreeFiveListMainAdapter
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog
import com.telvavia.phone.advice.dialoginterface.PhoneNumberInputDialog
import com.telvavia.phone.advice.dialoginterface.MultiQueueNeedRechargeDialog
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog
import com.telvavia.phone.advice.dialoginterface.QuitConfirmDialog
import com.telvavia.phone.advice.dialoginterface.OptionPickerDialog
import com.telvavia.phone.advice.dialoginterface.InfoDialog
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import com.telvavia.phone.advice.dialoginterface.BirthDetailDialog
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEPassDialog
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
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
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialingDialog
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.UiHelper
import com.telvavia.phone.advice.voip.dialogs.PermissionSettingDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Screen hosting the astrologer list. The shown part handles follow toggles for a list position,
 * the extension prompt, and snackbar and progress helpers.
 */
@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), AstroPagingListener, AstrologerClickListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener, PhoneAuthListener, AstroCallListener, AstroNotifyListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface, AstrologerActionListener, BirthDetailUpdateListener,
    ChatAcceptListener, ChatConfirmListener, CountryCodeListener, CountryDialogListener, MobileNumberUpdateListener,
    RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    MultiQueueListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, PhoneEditListener, PhoneUpdateListener, JoinQueueConsultInterface,
    LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {
    private lateinit var binding: AstrologerslistBinding
    // Mixed-type list shown by tryBuyAdapter while TnB is active. Only its Mainlist entries are
    // astrologers, so every read checks the type before using one.
    private lateinit var astrologerPromoTnbListingSummary: ArrayList<Any>
    private var userPersonalDataDialog: BirthDetailDialog? = null
    private lateinit var followViewModel: FollowViewModel
    // Picks which list and adapter a position refers to, so it must be set before either follow
    // handler runs. onFollowChanged swallows the failure if it is not set; onFollowUndoClick does
    // not.
    private lateinit var AstroDetail: Mainlist
    private var unfollowDialog: BottomSheetDialog? = null
    private var redialingDialog: RedialingDialog? = null
    private var alertDialog: ROTGAlertDialog? = null
    private var phoneNoAuthBottomDialog: PhoneVerifySheet? = null
    private var dialog: ProgressDialog? = null
    private var astroNotifyMeDialog: QuitConfirmDialog? = null
    private var astroNotifyOtpOutDialog: OptionPickerDialog? = null
    private var mAcceptChatDialog: AcceptChatDialog? = null
    private var thingsToKnowDialog: ThingsToKnowDialog? = null
    private var tarotCardSelectionRequestDialog: TarotCardSelectionRequestDialog? = null
    private var openSettingDialog: OpenSettingDialog? = null
    private var permissionSettingDialog: PermissionSettingDialog? = null
    private var mUseEPassDialog: UseEPassDialog? = null
    private var multiQueueSuccessDialog: MultiQueueSuccessDialog? = null
    private var multiQueueNeedRechargeDialog: MultiQueueNeedRechargeDialog? = null
    private var multiQueueErrorDialog: MultiQueueErrorDialog? = null
    private var multiQueueAstroCallNowDialog: QueueJoinConfirmDialog? = null
    private var mobileNoUpdateDialog: PhoneNumberInputDialog? = null
    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null
    private var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null
    private var holdQueueDialog: HoldQueueDialog? = null
    private var countryListDialog: CountryCodeDialog? = null
    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    private var chatSuccessDialog: InfoDialog? = null
    // List behind mAdapter, used when TnB is not active. It is indexed by the same position the
    // adapter reports.
    private lateinit var data: List<Mainlist>
    private lateinit var mAdapter: AstrologerListAdapter
    private lateinit var tryBuyAdapter: FreeFiveListMainAdapter
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mEPassUpGradeDialog: MQEPassUpGradeDialog? = null
    private var mEPassPaymentConfirmDialog: MQEPassPaymentConfirmDialog? = null
    private var extensionDialog: ExtensionDialog? = null

    // Closes every dialog that may still be open, then shows the extension prompt.
    private fun dismissDialogsAndShowExtension(data: Pair<*, *>) {
        // Each open dialog is closed first so the extension prompt is the only one on screen.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        if (alertDialog != null && alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        if (astroNotifyMeDialog != null && astroNotifyMeDialog?.isShowing == true) {
            astroNotifyMeDialog?.dismiss()
        }
        if (userPersonalDataDialog != null && userPersonalDataDialog?.isShowing == true) {
            userPersonalDataDialog?.dismiss()
        }
        if (unfollowDialog != null && unfollowDialog?.isShowing == true) {
            unfollowDialog?.dismiss()
        }
        if (thingsToKnowDialog != null && thingsToKnowDialog?.isShowing == true) {
            thingsToKnowDialog?.dismiss()
        }
        if (tarotCardSelectionRequestDialog != null && tarotCardSelectionRequestDialog?.isShowing == true) {
            tarotCardSelectionRequestDialog?.dismiss()
        }
        if (redialingDialog != null && redialingDialog?.isShowing == true) {
            redialingDialog?.dismiss()
        }
        // These three report their showing state through their `dialog` property rather than on
        // themselves.
        if (phoneNoAuthBottomDialog != null && phoneNoAuthBottomDialog?.dialog?.isShowing == true) {
            phoneNoAuthBottomDialog?.dismiss()
        }
        if (openSettingDialog != null && openSettingDialog?.isShowing == true) {
            openSettingDialog?.dismiss()
        }
        if (permissionSettingDialog != null && permissionSettingDialog?.isShowing == true) {
            permissionSettingDialog?.dismiss()
        }
        if (mUseEPassDialog != null && mUseEPassDialog?.isShowing == true) {
            mUseEPassDialog?.dismiss()
        }
        if (multiQueueSuccessDialog != null && multiQueueSuccessDialog?.isShowing == true) {
            multiQueueSuccessDialog?.dismiss()
        }
        if (
            multiQueueNeedRechargeDialog != null && multiQueueNeedRechargeDialog?.isShowing == true
        ) {
            multiQueueNeedRechargeDialog?.dismiss()
        }
        if (multiQueueErrorDialog != null && multiQueueErrorDialog?.isShowing == true) {
            multiQueueErrorDialog?.dismiss()
        }
        if (multiQueueAstroCallNowDialog != null && multiQueueAstroCallNowDialog?.isShowing == true) {
            multiQueueAstroCallNowDialog?.dismiss()
        }
        if (mobileNoUpdateDialog != null && mobileNoUpdateDialog?.isShowing == true) {
            mobileNoUpdateDialog?.dismiss()
        }
        if (mEPassUpGradeDialog != null && mEPassUpGradeDialog?.dialog?.isShowing == true) {
            mEPassUpGradeDialog?.dismiss()
        }
        if (mEPassPaymentConfirmDialog != null && mEPassPaymentConfirmDialog?.dialog?.isShowing == true) {
            mEPassPaymentConfirmDialog?.dismiss()
        }
        if (mAcceptChatDialog != null && mAcceptChatDialog?.isShowing == true) {
            mAcceptChatDialog?.dismiss()
        }
        if (leaveMultiQueueDialog != null && leaveMultiQueueDialog?.isShowing == true) {
            leaveMultiQueueDialog?.dismiss()
        }
        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog?.isShowing == true) {
            joinMultipleAstrologerDialog?.dismiss()
        }
        if (holdQueueDialog != null && holdQueueDialog?.isShowing == true) {
            holdQueueDialog?.dismiss()
        }
        if (countryListDialog != null && countryListDialog?.isShowing == true) {
            countryListDialog?.dismiss()
        }
        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog?.isShowing == true) {
            consultPopularAstrologerDialog?.dismiss()
        }
        if (chatSuccessDialog != null && chatSuccessDialog?.isShowing == true) {
            chatSuccessDialog?.dismiss()
        }
        if (astroNotifyOtpOutDialog != null && astroNotifyOtpOutDialog?.isShowing == true) {
            astroNotifyOtpOutDialog?.dismiss()
        }
        // Dismissed again regardless of the check above. Calling dismiss on a closed dialog has no
        // visible effect.
        alertDialog?.dismiss()
        // The previous prompt is closed before the field is overwritten, so no earlier instance is
        // left showing without a reference.
        extensionDialog?.dismiss()
        // Without a host activity no prompt is built, but the dialogs above are still closed.
        if (activity != null) {
            // The pair must hold an Int in first (the astrologer login id) and a Data in second.
            // Any other type throws ClassCastException here.
            extensionDialog = ExtensionDialog(activity,
                (data.second as Data).extentionHeader,
                (data.second as Data).extentionMessage,
                (data.second as Data).remainingDuration,
                DialogInterface.OnClickListener { _, _ -> }).apply { setAstrologerLoginId(data.first as Int) }
            extensionDialog?.show()
        }
    }
    // Only a true result closes the prompt and shows the success toast. False leaves the prompt
    // open, and with no prompt nothing happens even on true.
    private fun onExtensionTryBuyResult(data: Boolean) {
        extensionDialog?.let { tryAgainDialog ->
           if (data) {
               extensionDialog?.dismiss()
               showTryBuySuccessCustomToast()
           }
        }
    }

    private fun onFollowUndoClick(data: Pair<*, *>, it: View) {
        // Inside let, `it` is the analytics instance, not the clicked view, and the call is
        // skipped when analytics was never set.
        mFirebaseAnalytics?.let { b_2.q(it, "UNDO") }
        // The undo re-toggles the same position in whichever list is active, so it re-follows the
        // astrologer just unfollowed. A non-Mainlist entry at that position is ignored.
        if (AstroDetail.isTnbActive()) {
            val astroDetail = astrologerPromoTnbListingSummary[data.first as Int]
            if (astroDetail is Mainlist) {
                followViewModel.callToggleFollow(data.first as Int, astroDetail)
            }
        } else {
            // data.first is a list position, not an astrologer id. An index past the end throws
            // here, because this path is not wrapped in try.
            followViewModel.callToggleFollow(data.first as Int, this.data[data.first as Int])
        }
    }

    private fun onFollowChanged(data: Pair<*, *>) {
        // Any failure in this block, such as a bad position or payload type, is swallowed, leaving
        // the item and snackbar unchanged.
        try {
            // Change animations are turned off before notifyItemChanged so a follow-state rebind
            // updates the row in place instead of cross-fading it. This stays off for the recycler
            // from then on.
            val itemAnimator = binding.recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }

            // A missing response or follow status leaves the row and snackbar untouched.
            val result = data.second as FollowToggleRespone?
            if (result == null || result.followStatus == null) return
            val astroId = data.first as Int
            // The item must be updated in the list its adapter reads, and the matching adapter
            // notified. Otherwise the row keeps its old state until it is rebound.
            if (AstroDetail.isTnbActive()) {
                val astroDetail = astrologerPromoTnbListingSummary[astroId]
                if (astroDetail is Mainlist) {
                    astroDetail.setFollow(result.followStatus)
                    tryBuyAdapter.notifyItemChanged(astroId)
                }
            } else {
                this.data[astroId].setFollow(result.followStatus)
                mAdapter.notifyItemChanged(astroId)
            }
            // A follow shows the server's message, while an unfollow offers an undo instead.
            if (result.followStatus == true) {
                UiHelper.showCustomSnackbar(
                    binding.rootLayout,
                    result.message
                )
            } else {
                // Unfollowed: offer an undo with the astrologer's name, or a generic label when there is none
                val astroName = StringBuilder()
                if (AstroDetail.isTnbActive()) {
                    val astroDetail = astrologerPromoTnbListingSummary[astroId]
                    if (astroDetail is Mainlist) {
                        // The last name is added only after a first name. For example, "Ravi" with
                        // "Kumar" gives "Ravi Kumar", "Ravi" with an empty last name gives "Ravi",
                        // and an empty first name gives nothing, even with a last name.
                        if (!TextUtils.isEmpty(astroDetail.firstName)) {
                            astroName.append(astroDetail.firstName)
                            if (!TextUtils.isEmpty(astroDetail.lastName)) {
                                astroName.append(" ")
                                astroName.append(astroDetail.lastName)
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(this.data[astroId].firstName)) {
                        astroName.append(this.data[astroId].firstName)
                        if (!TextUtils.isEmpty(this.data[astroId].lastName)) {
                            astroName.append(" ")
                            astroName.append(this.data[astroId].lastName)
                        }
                    }
                }
                // This also covers a TnB entry that is not a Mainlist, which leaves the name
                // empty.
                if (TextUtils.isEmpty(astroName)) {
                    astroName.append(getString(2132017526))
                }
                // The built name fills the template's placeholder. The undo reuses the same
                // position pair, so it relies on the list not having shifted since the toggle.
                UiHelper.showActionSnackbar(
                    String.format(
                        getString(2132019473),
                        astroName
                    ),
                    binding.rootLayout,
                    View.OnClickListener { view ->
                        onFollowUndoClick(data, view)
                    }
                )

            }
        } catch (e: Exception) { }
    }
    private fun showStyledMessage(message: String) {
        UiHelper.showStyledSnackbar(binding.rootLayout, message, -1, false)
    }

    private fun showPlainMessage(msg: String) {
        UiHelper.showSnackbar(binding.rootLayout, msg)
    }

    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
    private fun setProgressVisibility(b: Boolean) {
        if (b) binding.progressBar.visibility = android.view.View.VISIBLE
        else binding.progressBar.visibility = android.view.View.GONE
    }

}
