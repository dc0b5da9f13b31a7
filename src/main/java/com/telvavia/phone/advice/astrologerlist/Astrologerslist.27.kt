package com.telvavia.phone.advice.astrologerlist

import app.datetime.CleverTapApi
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.PhoneAuthCredential
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifv2apicall.FreeConsultationListApiCall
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
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.AstrologerAkinMyListV2APICall
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.dialoginterface.BirthDetailDialog
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import com.telvavia.phone.advice.multiQueue.MultiQueueAction
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstroQueueSummaryItem
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.GetOfferAstrologerSummaryApi
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AstrologerslistBinding
import app.listeners4.AstroCallListener
import listeners.AstroFollowListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.CountryCodeListener
import app.listeners4.CountryDialogListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.MultiQueueListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import listeners.QueueJoinListener
import app.listeners4.QuitDialogListener
import app.strings.AppUtils
import app.preferences.AppPreferences

/**
 * This fragment is the single listener for the astrologer list, the queue dialogs, the
 * phone-verification sheets and many API callbacks, so its fields carry state from one callback to
 * the next.
 */
@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class Astrologerslist : Fragment(), AstrologerClickListener, AstroNotifyListener, AstroPagingListener, AstroSearchListener,
    AstroStatusListener, AstroCallListener, MultiQueueListener, QuitDialogListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface, NotifyMeListener, CountryCodeListener, PhoneUpdateListener,
    PhoneEditListener, CountryDialogListener, PhoneAuthListener, PersonalDetailUpdateListener,
    RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface, MobileNumberUpdateListener,
    BirthDetailUpdateListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface, AstroFollowListener, QueueJoinListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {

    private var multiQueueEPassJoinQueueBottomSheet: MultiQueueEPassJoinQueueBottomSheet? = null
    private var freeConsultationListApiCall: FreeConsultationListApiCall? = null
    private var getOfferAstrologerSummaryApi: GetOfferAstrologerSummaryApi? = null
    private var getAstroListApiCall: AstrologerAkinMyListV2APICall? = null
    private var followViewModel: FollowViewModel? = null
    private var userPersonalDataDialog: BirthDetailDialog? = null
    private var mVerificationId: String? = null
    private var PhoneCode: String? = null
    private var countryname_st: String? = null
    private var multiQueueListItemAstrologer = ArrayList<ResponseItem>()
    private var userAstrologerQueueSummary = ArrayList<UserAstroQueueSummaryItem?>()
    private var subListClick = false
    private var phoneNumber: String? = null
    private var isCalledOnce = false
    // The queue item chosen last in onParentItemClick, kept so that the later queue API calls can
    // read it.
    private var mainListSingleItem: ResponseItem? = null

    private var data: List<Mainlist>? = null
    // Set by onFollowAstrologer. The join handlers read it with !!, so it must be set before any
    // join.
    private var AstroDetail: Mainlist? = null
    private var isUserAskedForPermission = false
    private var astroClickPosition = 0
    private var astroListBrifSumV2ApiCall: NewAstroListManojApi? = null
    private lateinit var binding: AstrologerslistBinding
    private var cleverTapAPI: CleverTapApi? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var multiQueueErrorDialog: MultiQueueErrorDialog? = null
    private var redialBottomSheet: RedialBottomSheet? = null
    private var rotgChannel: String? = null
    private var consultationType: String? = null
    // Chooses between Firebase phone verification and the app's own send/verify OTP calls.
    var isFromFirebase = false
    private var isOnActivity = false

    // Cancels the in-flight list and offer calls so their callbacks do not arrive after detach.
    // Then it closes dialogs and drops the list data, and calls super last.
    override fun onDetach() {
        dismissDialog()
        if (astroListBrifSumV2ApiCall != null) astroListBrifSumV2ApiCall!!.canelCall()
        if (getOfferAstrologerSummaryApi != null) getOfferAstrologerSummaryApi!!.cancelCall()
        if (freeConsultationListApiCall != null) freeConsultationListApiCall!!.cancelCall()
        if (getAstroListApiCall != null) getAstroListApiCall!!.canelCall()
        if (userPersonalDataDialog != null && userPersonalDataDialog!!.isShowing) userPersonalDataDialog!!.dismiss()
        // Pairs with mChangeConnectionReceiver, which calls requireActivity and would throw if it
        // ran after detach.
        if (activity != null) activity!!.unregisterReceiver(mChangeConnectionReceiver)
        data = null
        AstroDetail = null
        super.onDetach()
    }

    // Dismisses the dialog only while the activity is not finishing. Any exception is reported,
    // not rethrown.
    override fun onErrorDismiss() {
        try {
            if (activity != null && !requireActivity().isFinishing) if (multiQueueErrorDialog != null && multiQueueErrorDialog!!.isShowing) multiQueueErrorDialog!!.dismiss()
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    // Stores the item and its position for later callbacks. An already-followed astrologer has its
    // notifications toggled. Otherwise a follow is sent, together with the "Follow" click event
    // and analytics.
    override fun onFollowAstrologer(position: Int, item: Mainlist) {
        AstroDetail = item
        astroClickPosition = position

        if (item.isFollow()) {
            followViewModel!!.getToggleFollowNotifications(position, item)
        } else {
            val activity: FragmentActivity = requireActivity()
            if (activity is UserMyAstroList) {
                activity.buttonClickedEvent("Follow")
            }
            if (mFirebaseAnalytics != null) {
                b_2.q(mFirebaseAnalytics, "FollowListing")
            }
            followViewModel!!.callToggleFollow(position, item)
        }
    }

    // Acts only when a VPN check passes. It joins as "Normal" with no reduce time. It assumes
    // AstroDetail was set by an earlier list click, because the !! throws on null.
    override fun onJoinMultiQueueClick(position: Int?, item: JoinQueueValidationSummary, consultationType: String?) {
        if (activity != null && checkVpnCondition(activity!!)) {
            // Kept so that onResume can tell whether a "Call" consultation was in progress.
            this.consultationType = consultationType
            if (multiQueueEPassJoinQueueBottomSheet != null) multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()
            if (AdviceUtils.isInternetAvailable) {
                if (consultationType != null) callJoinConsultApi(
                    item.astrologerLoginId,
                    item.userLoginId,
                    consultationType,
                    "Normal",
                    "None",
                    null,
                    0,
                    AstroDetail!!.isTnbActive
                )
            } else {
                Toast.makeText(
                    activity, resources.getString(R.string.INTERNET_MESSAGE),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onMultiExpressPassClick(
        position: Int?,
        item: JoinQueueValidationSummary?,
        consultationType: String?,
        isNewRedemption: Boolean?
    ) {
        if (activity != null && checkVpnCondition(activity!!)) {
            if (multiQueueEPassJoinQueueBottomSheet != null && multiQueueEPassJoinQueueBottomSheet!!.isVisible) multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()

            if (item != null) {
                this.consultationType = consultationType
                // A new redemption that needs zero extra e-passes joins straight away as
                // "Express", passing the reduce time given by validation.
                if (item.extraEpassRequired != null && item.extraEpassRequired == 0 && isNewRedemption == true) {
                    if (consultationType != null) callJoinConsultApi(
                        item.astrologerLoginId,
                        item.userLoginId,
                        consultationType, "Express",
                        "None",
                        item.reduceTime, 0,
                        AstroDetail!!.isTnbActive
                    )
                } else {
                    if (isNewRedemption != null) {
                        if (isNewRedemption) {
                            // The three branches below all make the same call. The e-pass dialog
                            // opens when either the wallet balance or the loyalty points are
                            // enough. The purchase flow opens only when both fall short.
                            if (item.userWalletDetail.isSufficientBalance && item.userLoyaltySummary.isSufficientLoyaltyPoint) {
                                ePassDialogCall(item, null, 0, true)
                            } else if (item.userWalletDetail.isSufficientBalance && !item.userLoyaltySummary.isSufficientLoyaltyPoint) {
                                ePassDialogCall(item, null, 0, true)
                            } else if (!item.userWalletDetail.isSufficientBalance && item.userLoyaltySummary.isSufficientLoyaltyPoint) {
                                ePassDialogCall(item, null, 0, true)
                            } else {
                                // Missing counts are treated as 0. earningVal is the required
                                // count minus the extra count, e.g. 5 required and 2 extra gives
                                // 3, while the redirect still asks for 5. If astroEpassRequired is
                                // missing, both values are 0.
                                val astroBal = if (item.extraEpassRequired != null) item.extraEpassRequired else 0
                                val earningVal = if (item.astroEpassRequired != null) {
                                    item.astroEpassRequired - astroBal
                                } else 0

                                callEPassPurchaseRedirection(if (item.astroEpassRequired != null) item.astroEpassRequired else 0, true, earningVal, false, false)
                            }
                        } else {
                            // Same rule as above, but using the all-e-pass flags. Here the
                            // purchase redirect always passes 0 as the earning value.
                            if (item.userWalletDetail.isSufficientBalanceAllEpass && item.userLoyaltySummary.isSufficientLoyaltyPointAllEpass) {
                                ePassDialogCall(item, null, 0, false)
                            } else if (item.userWalletDetail.isSufficientBalanceAllEpass && !item.userLoyaltySummary.isSufficientLoyaltyPointAllEpass) {
                                ePassDialogCall(item, null, 0, false)
                            } else if (!item.userWalletDetail.isSufficientBalanceAllEpass && item.userLoyaltySummary.isSufficientLoyaltyPointAllEpass) {
                                ePassDialogCall(item, null, 0, false)
                            } else {
                                callEPassPurchaseRedirection(if (item.astroEpassRequired != null) item.astroEpassRequired else 0, false, 0, false, false)
                            }
                        }
                    }
                }
            }
        }
    }

    // The old-wallet flag always opens MyWallet. Otherwise only country "IN" opens
    // NewWalletActivity. Any other country, or none, falls back to MyWallet.
    override fun onMultiQueueRechargeClick() {
        if (activity != null) {
            val intent: Intent = if (AdviceUtils.isOldWalletEnabled) {
                Intent(activity, MyWallet::class.java)
            } else {
                if (AppPreferences.getCountryShortName(activity!!) != null && AppPreferences.getCountryShortName(activity!!).equals("IN", ignoreCase = true)) Intent(activity, NewWalletActivity::class.java)
                else Intent(activity, MyWallet::class.java)
            }
            intent.putExtra("from", "recharge now (joinq)")
            startActivity(intent)
        }
    }

    // mainListSingleItem changes only for an in-range position. An out-of-range position keeps the
    // earlier selection, and the action still runs against it.
    override fun onParentItemClick(position: Int, action: MultiQueueAction) {
        if (AdviceUtils.isInternetAvailable) {
            if (!multiQueueListItemAstrologer.isEmpty()) {
                if (position >= 0 && position < multiQueueListItemAstrologer.size) {
                    if (multiQueueListItemAstrologer[position] != null)  mainListSingleItem = multiQueueListItemAstrologer[position]
                }

                when (action) {
                    MultiQueueAction.ReActivateChat -> {
                        callReactivateQueueApi()
                        b_2.q(mFirebaseAnalytics, "MQ_Reactivate_Chat_Click")
                    }

                    MultiQueueAction.ReActivateCall -> {
                        callReactivateQueueApi()
                        b_2.q(mFirebaseAnalytics, "MQ_Reactivate_Call_Click")
                    }

                    MultiQueueAction.MultiQueueEPass -> {
                        callEPassValidationApi()
                        b_2.q(mFirebaseAnalytics, "MQ_List_EPass_Click")
                    }

                    MultiQueueAction.MultiQueueRecharge -> {
                        callMultiQueueRecharge()
                        b_2.q(mFirebaseAnalytics, "MQ_List_Recharge_Click")
                    }

                    MultiQueueAction.MultiQueueResume -> {
                        callResumeQueueApi()
                        b_2.q(mFirebaseAnalytics, "MQ_List_Resume_Click")
                    }

                    MultiQueueAction.SubList -> {
                        // The sub-list is fetched only while subListClick is set, but the
                        // analytics event is sent either way.
                        if (subListClick) callSubQueueListApi()
                        b_2.q(mFirebaseAnalytics, "MQ_Sub_List_Click")
                    }

                    MultiQueueAction.AstrologerProfile -> {
                        // Errors while opening the profile are swallowed, so a bad click never
                        // crashes the list.
                        try {
                            if (mainListSingleItem != null) {
                                someActivityResultLauncher.launch(Intent(activity, AstroProfile::class.java).putExtra("AstrologerLoginId", mainListSingleItem!!.astrologerLoginId).putExtra("screenTagCameFrom", "QueueToProfile"))
                                mFirebaseAnalytics!!.a(Bundle(), "MQ_Astro_List_Profile_Click")
                            }
                        } catch (e: Exception) {
                        }
                    }

                    else -> {
                    }
                }
            }
        } else b_2.r(this, "Please check your internet connection.", 0)
    }

    // Pairs with onResume. isOnActivity is true only between onResume and onPause, and the channel
    // is unsubscribed while the fragment is not in front.
    override fun onPause() {
        super.onPause()
        if (cleverTapAPI != null) cleverTapAPI!!.pause()
        isOnActivity = false
        unSubscribeChannel(rotgChannel)
    }

    // isAuth true means a code must be sent or re-sent, and false means strOtp must be checked.
    // The Firebase path needs mVerificationId; without it, nothing happens. The other path checks
    // the code together with the number and dial code saved in onPhoneNoUpdate.
    override fun onPhoneNoAuth(strOtp: String?, isAuth: Boolean, strPhoneNo: String?) {
        if (isFromFirebase) {
            if (isAuth) callFireBaseAuth(PhoneCode, phoneNumber) else {
                if (mVerificationId != null) {
                    val credential = PhoneAuthCredential.a0(mVerificationId!!, strOtp)
                    signInWithPhoneAuthCredential(credential)
                }
            }
        } else {
            if (isAuth) callSendOtpApi(true)
            else callUpdateAPi(strOtp, phoneNumber, PhoneCode)
        }
    }

    override fun onPhoneNoEditClick() {
        showUpdatePhoneNewDialog(countryname_st)
    }

    // Invalid input, a null country or a detached fragment is ignored. The dial code and number
    // are kept here because onPhoneNoAuth reads them in the next step.
    override fun onPhoneNoUpdate(strPhoneNo: String?, countryBean: countryBean?, isValid: Boolean) {
        if (isValid && countryBean != null && activity != null) {
            PhoneCode = countryBean.dialCode
            val callNumber = PhoneCode
            phoneNumber = strPhoneNo

            if (isFromFirebase) {
                callFireBaseAuth(callNumber, phoneNumber)
                openPhoneAuthBottomSheet(phoneNumber)
            } else callSendOtpApi(false)
        }
    }

    // After a denial, the first one only shows a toast and records that it happened. Later denials
    // open the settings dialog instead.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        /*Check if the requestCode is for contact*/
        if (requestCode == 1) {
            //check if the permission is granted or not
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Call function for getting contact
                readContacts()
            } else if (!AppPreferences.isPermissionContacts(requireContext())) {
                Toast.makeText(requireContext(), "Permission Denied!", Toast.LENGTH_SHORT).show()
                AppPreferences.setPermissionContacts(requireContext())
            } else {
                settingDialog(" Contacts")
            }
        }
    }

    // Re-reads connectivity on every resume, and clears isCalledOnce so each visible session
    // starts fresh.
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            AdviceUtils.isInternetAvailable = AppUtils.isNetworkAvailable(requireActivity())
            isCalledOnce = false
            isOnActivity = true

            // The queue state is refreshed only while the user is in a multi-queue and holds a
            // token. Otherwise every queue list, including the shared AdviceUtils list, is emptied
            // and the queue views are hidden.
            if (AdviceUtils.isInMultiQueue && AppPreferences.getRealToken(activity!!) != null) {
                getQueueEstimateTime(false)
            } else {
                AdviceUtils.isInMultiQueue = false
                binding.multiQueueLayout.multiQueueList.visibility = View.GONE
                binding.multiQueueLayout.multiQueueBadge.visibility = View.GONE
                multiQueueListItemAstrologer.clear()
                userAstrologerQueueSummary.clear()
                AdviceUtils.queueAstrologerList.clear()
                updateVoipCallButton(false)
            }
            // Re-sends the tarot request on return when a "Call" consultation is pending and its
            // label is still shown.
            if (consultationType != null && !consultationType!!.isEmpty() && consultationType.equals("Call", ignoreCase = true) && binding.consultationTypeText.visibility == View.VISIBLE) {
                callTarotRequest()
            }
            if (redialBottomSheet != null) redialBottomSheet!!.dismissAllowingStateLoss()
            // The flag is cleared before calling, so the call-or-queue flow resumes only once
            // after a permission prompt.
            if (isUserAskedForPermission) {
                isUserAskedForPermission = false
                callOrQueueFunction()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
    lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>

    // Keeps the shared isInternetAvailable flag current on each connectivity broadcast. onResume
    // also re-reads it.
    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    AdviceUtils.isInternetAvailable = AppUtils.isNetworkAvailable(requireActivity())
                }
            }
        }
    }
}
