package com.telvavia.phone.advice.astrologerlist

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

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterBanner.model.DataItem
import com.telvavia.phone.advice.apicall.filterBanner.model.FilterBannerResponse
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem
import com.telvavia.phone.advice.apicall.filterList.model.FilterCategoryResponse
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveThankyouActivity
import com.telvavia.phone.advice.dialoginterface.InfoDialog
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEPassDialog
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.Thank_You
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.MultiEPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses.JoinQueueConsultResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstroQueueSummaryItem
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstrologerData
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryResponse
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.NewThankYouActivity
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import java.util.ArrayList

@AndroidEntryPoint
class Astrologerslist : Fragment(), CountryCodeListener, CountryDialogListener, AstroNotifyListener,
    AstroPagingListener, AstrologerClickListener, AstroSearchListener, AstroStatusListener,
    PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener,
    PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener, NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,JoinQueueValidationInterface,
    AstroCallListener, MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface,
    MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface, EPassValidationInterface,
    ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface,
    MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface,MultiQueueLeaveJoinInterface,
    AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {

    private var filterCategoeryList: MutableList<CategoryNameListItem>? = null
    private var AstroDetail: Mainlist? = null

    private lateinit var binding: AstrologerslistBinding

    private var mUseEPassDialog: UseEPassDialog? = null
    private var mEPassUpGradeDialog: MQEPassUpGradeDialog? = null
    private var UseAPI: String? = null
    private var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null
    private var chatSuccessDialog: InfoDialog? = null
    private lateinit var userAstrologerSubItem: UserAstrologerData
    private lateinit var userAstrologerQueueSummary: MutableList<UserAstroQueueSummaryItem>
    private lateinit var filterCategoryBannerAdapter: FilterCategoryBannerAdapter
    private lateinit var filterBannerData: MutableList<DataItem>


    /**
     * Returns this fragment as the paging listener.
     */
    fun getFilterUpdateLisner(): AstroPagingListener? {
        return this
    }

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var subListClick: Boolean = false

    override fun getAstrologerQueueSummaryResponse(response: UserQueueSummaryResponse?) {
        // Set before any checks, so it is true even when the response or its data is null.
        subListClick = true
        if (response != null && response.data != null) {
            // A summary with userLoginId of zero or less, or no summary at all, takes the
            // leave-exit path instead of rebuilding the sub list.
            if (response.data.userQueueStatusSummary != null && response.data.userQueueStatusSummary.userLoginId > 0) {
                userAstrologerSubItem = response.data
                // userAstrologerQueueSummary is lateinit, so it must be assigned before this
                // callback runs; calling clear() on an unassigned lateinit throws.
                userAstrologerQueueSummary.clear()
                // A null summary list leaves the sub list empty, but addItemInSubList still runs
                // on the cleared list.
                if (userAstrologerSubItem.userAstroQueueSummary != null) userAstrologerQueueSummary.addAll(response.data.userAstroQueueSummary)
                addItemInSubList()

            } else {
                callLeaveQueueExit()
            }
            b_2.q(mFirebaseAnalytics,"MQ_Sub_List_Api_Success")
        }

    }

    override fun getBuyEPass(requiredEpass: Int) {
        callEPassPurchaseRedirection(requiredEpass, false, 0, false, true)
    }

    override fun getCategoryFilter(response: FilterCategoryResponse?, type: String?) {
        // Nothing happens when the fragment is not attached to an activity.
        activity?.let {
            if (response != null) {
                filterCategoeryList = response.categoryNameList
                // A null or empty category list hides both the category strip and the banner area.
                if (filterCategoeryList == null || filterCategoeryList!!.isEmpty()) {
                    binding.ctlCatagory.visibility = View.GONE
                    binding.bannerLay.visibility = View.GONE
                } else {
                    binding.ctlCatagory.visibility = View.VISIBLE
                    binding.list.visibility = View.VISIBLE
                    binding.includeFilterAll.allLay.visibility = View.GONE
                    binding.includeFilterAll.filterBtn.setImageResource(R.drawable.ic_filter_b)

                    setFilterRecyclerData()
                }
            } else {
                binding.ctlCatagory.visibility = View.GONE
                binding.bannerLay.visibility = View.GONE
            }
            // Runs on every path, including when the response is null.
            setRedDotCondition()
        }
    }

    override fun getEPassValidationError(message: String?) {
        b_2.q(mFirebaseAnalytics,"MQ_Epass_Validation_Api_Error")
    }

    override fun getEPassValidationResponse(response: MultiEPassValidationResponse?, epassCount: Int) {
        activity?.let {
            if(response != null && response.data != null) {
                // errorCode 404 is not shown as an error and is logged as success. The response
                // block below is checked independently, so an error and an upgrade can both be
                // handled.
                if(response.data.error !=null && response.data.error.errorCode!=404){
                    showMultiQueueErrorDialog(response.data.error.errorUserTitle,response.data.error.errorUserMessage)
                    b_2.q(mFirebaseAnalytics,"MQ_Epass_Validation_Error_Api")
                }else {
                    b_2.q(mFirebaseAnalytics, "MQ_Epass_Validation_Api_Success")
                }
                if(response.data.response != null) {
                    if(response.data.response.isEpassUpgradeble) {
                        // With no extra passes required, the upgrade dialog opens directly with
                        // the astrologer's required count and the user's available count.
                        if(response.data.response.extraEpassesRequired == 0) {
                            val requiredEPass = response.data.response.astroEpassRequired
                            val availableEpass = response.data.response.userAvailableEpasses
                            // Any visible upgrade dialog is dismissed first so only one is shown.
                            // Dismissing allowing state loss avoids an exception if state was
                            // already saved.
                            if(mEPassUpGradeDialog != null && mEPassUpGradeDialog?.isVisible == true) {
                                mEPassUpGradeDialog?.dismissAllowingStateLoss()
                            }
                            mEPassUpGradeDialog = MQEPassUpGradeDialog.newInstance(this,"None",epassCount, true,requiredEPass, availableEpass, true)
                            // Not cancelable, so the user must choose an option inside the dialog.
                            mEPassUpGradeDialog?.isCancelable = false
                            mEPassUpGradeDialog?.show(childFragmentManager, "EPassUpGradeDialog")
                        } else {
                            // If either the wallet or the loyalty balance is sufficient, the same
                            // ePassDialogCall runs. Only when both are insufficient does it
                            // redirect to buying passes.
                            if( response.data.response.isUserWalletBalanceSufficient && response.data.response.isUserLoyaltySufficient) {
                                ePassDialogCall(null, response.data.response, epassCount, false)
                            } else if( response.data.response.isUserWalletBalanceSufficient && !response.data.response.isUserLoyaltySufficient) {
                                ePassDialogCall(null, response.data.response, epassCount, false)
                            } else if( !response.data.response.isUserWalletBalanceSufficient && response.data.response.isUserLoyaltySufficient) {
                                ePassDialogCall(null, response.data.response, epassCount, false)
                            } else {
                                // The redirection passes the astroEpassRequired count and the
                                // userAvailableEpasses count.
                                callEPassPurchaseRedirection(response.data.response.astroEpassRequired, false, response.data.response.userAvailableEpasses, true, true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getFilterBannerFilter(response: FilterBannerResponse?, type: String?) {
        // A null or empty banner list hides the banner area.
        if (response != null && response.data != null && !response.data.isEmpty()) {
            binding.bannerLay.visibility = View.VISIBLE
            // A new list is built for each response, so a new adapter never shares data with the
            // previous one.
            filterBannerData = ArrayList()
            filterBannerData.addAll(response.data)
             filterCategoryBannerAdapter = FilterCategoryBannerAdapter(filterBannerData)
            binding.bannerVP.adapter = filterCategoryBannerAdapter
            // The indicator is bound after the adapter is set so it reads the new page count.
            binding.bannerIndicator.setViewPager(binding.bannerVP)
        } else {
            binding.bannerLay.visibility = View.GONE
        }
    }



    override fun getJoinQueueConsultError(message: String?) {
        activity?.let {
            // A failed request is reported with "Fail" and null queue number and astrologer id,
            // matching the shape of the success report.
            consultationInitiateSuccess("Api Error","Fail",null,null)
            b_2.r(this,message,0)
            b_2.q(mFirebaseAnalytics,"MQ_Join_Consult_Api_Error")
        }
    }

    override fun getJoinQueueConsultResponse(response: JoinQueueConsultResponse?) {
        activity?.let {
            // Read once per response, so every branch below uses the same preference value.
            val isNewDialogChecked = AppPreferences.isNewDialogChecked(requireActivity())
            if (response != null && response.data != null) {
                if (response.data.error != null) {
                    setNewMultiQueueErrorDialogValidation(response.data.error)
                    consultationInitiateSuccess("Api Error","Fail",null,null)
                    b_2.q(mFirebaseAnalytics,"MQ_Join_Consult_Error_Api")
                } else if (response.data.success != null && response.data.response != null) {
                    // Both flags are set before branching on queueNumber, so every success path
                    // marks the queue and consult as joined.
                    AdviceUtils.isQueueJoined = true
                    AdviceUtils.isConsultJoined = true
                    // A queueNumber of 0 takes the immediate path and a positive one the queued
                    // path. A negative value shows nothing but still reaches the estimate call and
                    // success event below.
                    if (response.data.response.queueNumber == 0) {
                        if (consultationType.equals("Call", ignoreCase = true)) {
                            if (response.data.response.isUserAlreadyOnConsultation) {
                                if(response.data.success != null) {
                                    // When the new-dialog preference is on or the call started
                                    // from the popup, success is shown in place. Otherwise
                                    // callPopularAstrologerLeave is called with true.
                                    if (isNewDialogChecked || isCallInitFromPopup){
                                        showMultiQueueSuccessDialog(response.data.success.isIsShowInfo,response.data.success.infoMessage,response.data.success.message,response.data.success.title,true)
                                    }else {
                                        callPopularAstrologerLeave(true, response.data.response.astrologerName, response.data.success.title)
                                    }
                                }
                            } else {
                                if (response.data.response.isIsRedialAllowed) {
                                    val iThankyou = Intent(requireActivity(), NewThankYouActivity::class.java)
                                    // Only an exact, case-insensitive "OneRupeeConsult" adds the
                                    // "from" extra; any other UseAPI value sends no "from" extra.
                                    if (UseAPI != null && UseAPI!!.isNotEmpty() && UseAPI.equals(
                                            "OneRupeeConsult",
                                            ignoreCase = true
                                        )
                                    ) iThankyou.putExtra(
                                        "from",
                                        "OneRupeeConsult"
                                    )
                                    iThankyou.putExtra("AstroDetail", AstroDetail)
                                    iThankyou.putExtra("redialTimeNew", response.data.response)
                                    iThankyou.putExtra("joinTitleMessage", response.data.success.title)
                                    // The thank-you screen is launched for a result only when
                                    // neither the new-dialog preference nor the popup start is
                                    // set. The free-five branch above always uses startActivity.
                                    if (isNewDialogChecked || isCallInitFromPopup)
                                        startActivity(iThankyou)
                                    else
                                        activityResultForThankYou.launch(iThankyou)
                                } else if (AstroDetail!!.isProvideFreeConsultation) {
                                    val iThankyou = Intent(requireActivity(), FreeFiveThankyouActivity::class.java)
                                    if (UseAPI != null && UseAPI!!.isNotEmpty() && UseAPI.equals(
                                            "FreeFiveConsult",
                                            ignoreCase = true
                                        )
                                    ) iThankyou.putExtra(
                                        "from",
                                        "FreeFiveConsult"
                                    )
                                    iThankyou.putExtra("AstroDetail", AstroDetail)
                                     startActivity(iThankyou)
                                } else {
                                    val iThankyou = Intent(requireActivity(), Thank_You::class.java)
                                    if (UseAPI != null && UseAPI!!.isNotEmpty() && UseAPI.equals(
                                            "OneRupeeConsult",
                                            ignoreCase = true
                                        )
                                    ) iThankyou.putExtra(
                                        "from",
                                        "OneRupeeConsult"
                                    )
                                    iThankyou.putExtra("AstroDetail", AstroDetail)
                                    iThankyou.putExtra("joinTitleMessage", response.data.success.title)
                                    if (isNewDialogChecked || isCallInitFromPopup)
                                        startActivity(iThankyou)
                                    else
                                        activityResultForThankYou.launch(iThankyou)
                                }
                            }

                        } else {
                            // The chat dialog is created once and then reused. A later response's
                            // redial message, name and title are not applied to an existing
                            // dialog; it is only re-shown if not already showing.
                            if (chatSuccessDialog != null) {
                                if (!chatSuccessDialog!!.isShowing) {
                                    chatSuccessDialog!!.show()
                                }
                            } else {
                                val chatSuccess = InfoDialog(requireActivity(), this, response.data.response.redialMessage, response.data.response.astrologerName, response.data.success.title)
                                chatSuccessDialog = chatSuccess
                                chatSuccess.show()
                            }
                        }
                    } else if (response.data.response.queueNumber > 0) {
                        if(response.data.success != null) {
                            if (isNewDialogChecked || isCallInitFromPopup){
                                showMultiQueueSuccessDialog(response.data.success.isIsShowInfo,response.data.success.infoMessage,response.data.success.message,response.data.success.title,true)

                            }else {
                                callPopularAstrologerLeave(true, response.data.response.astrologerName, response.data.success.title)
                            }
                        }
                    }
                    // Both calls run on every success path, whatever queueNumber or consultation
                    // type was handled above.
                    callEstimateApi()
                    consultationInitiateSuccess("","Success",response.data.response.queueNumber,response.data.response.astrologerLoginId)
                    b_2.q(mFirebaseAnalytics,"MQ_Join_Consult_Api_Success")
                }
            }
        }

    }

    override fun getJoinQueueValidationError(message: String?) {
        activity?.let {
            dismissDialog()
            consultationInitiate(consultationType,"Api Error","fail")
            b_2.r(this,message,0)
            b_2.q(mFirebaseAnalytics,"MQ_Join_Validation_Api_Error")
        }
    }

    override fun getJoinQueueValidationResponse(response: JoinQueueValidationResponse?) {
        activity?.let {
            dismissDialog()
            // When isIsSuccess is false or data is null, only the progress dialog is dismissed and
            // nothing is reported.
            if (response != null && response.isIsSuccess) {
                if (response.data != null) {
                    if (response.data.error != null) {
                        setNewMultiQueueErrorDialogValidation(response.data.error)
                        // The error code is sent as a string, while the success path sends an
                        // empty code.
                        consultationInitiate(consultationType,""+response.data.error.errorCode,"fail")
                        b_2.q(mFirebaseAnalytics,"MQ_Join_Validation_Error")
                    } else if (response.data.joinQueueValidationSummary != null) {
                        // Stored for later steps, since newUpdatePhoneConsultData receives only
                        // this summary.
                        validationSummary = response.data.joinQueueValidationSummary
                        newUpdatePhoneConsultData(validationSummary)
                        consultationInitiate(consultationType,"","Success")
                        b_2.q(mFirebaseAnalytics,"MQ_Join_Validation_Success")
                    }
                }
            }
        }
    }

    override fun getLeaveMultiQueueError(message: String?) {
        activity?.let {
            // The isFinishing check avoids dismissing a dialog whose activity window is already
            // going away.
            if(leaveMultiQueueDialog != null && leaveMultiQueueDialog?.isShowing == true && !requireActivity().isFinishing) {
                leaveMultiQueueDialog?.dismiss()
            }
            b_2.q(mFirebaseAnalytics,"MQ_Leave_Api_Error")
        }
    }

    override fun getLeaveMultiQueueResponse(response: LeaveMultiQueueResponse?) {
        activity?.let {
            if(leaveMultiQueueDialog != null && leaveMultiQueueDialog?.isShowing == true && !requireActivity().isFinishing) {
                leaveMultiQueueDialog?.dismiss()
            }
            if(response != null && response.data != null) {
                // As with validation, 404 is excluded from the error dialog, and the success
                // branch is evaluated regardless of the error.
                if(response.data.error != null && response.data.error.errorCode !=404) {
                    showMultiQueueErrorDialog(response.data.error.errorUserTitle,response.data.error.errorUserMessage)
                    b_2.q(mFirebaseAnalytics,"MQ_Leave_Api_Error")
                }
                if (response.data.isResponse && response.data.success != null) {
                    // Exit handling runs before the popular-astrologer call, which gets false and
                    // empty name and title on leave.
                    callLeaveQueueExit()
                    callPopularAstrologerLeave(false,"","")
                    b_2.q(mFirebaseAnalytics,"MQ_Leave_Api_Success")
                }
            }
        }
    }

    override fun getMQConfirmUseEPassClick(ePassType: String?, ePassCount: Int?, ePassLimit: Int?) {
        activity?.let {
            if (mEPassUpGradeDialog != null && mEPassUpGradeDialog?.isVisible == true) {
                mEPassUpGradeDialog?.dismissAllowingStateLoss()
            }
            // Existing dialogs are dismissed before the VPN check, so when the check fails no pass
            // dialog remains on screen.
            if (mUseEPassDialog != null && mUseEPassDialog!!.isShowing) mUseEPassDialog?.dismiss()
            if(checkVpnCondition(requireActivity())) {
                mUseEPassDialog = UseEPassDialog(requireActivity(), this, ePassType, ePassCount, ePassLimit)
                mUseEPassDialog?.show()
            }
        }

    }

    /**
     * Compared case-insensitively with "Call"; any other value, including the empty default, takes
     * the chat path.
     */
    private var consultationType =""
    private lateinit var validationSummary: JoinQueueValidationSummary
    var isCallInitFromPopup = false
    private val activityResultForThankYou: ActivityResultLauncher<Intent>

}
