package com.telvavia.phone.advice.astrologerlist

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

import android.Manifest
import android.app.ProgressDialog
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.ContactsContract
import android.view.inputmethod.InputMethodManager
import app.datetime.s_2
import app.pusher.DialogPusherEventData
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationApiCall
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
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.Response
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.VoipCallResponse
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.DialogType
import com.telvavia.phone.advice.voip.VoipFullScreenActivity

class Astrologerslist:
    Hilt_Astrologerslist(),
    CountryCodeListener, CountryDialogListener, AstroNotifyListener, AstroPagingListener,
    AstrologerClickListener, AstroSearchListener, AstroStatusListener, PersonalDetailUpdateListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    QuitDialogListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener, MultiQueueListener, JoinQueueConsultInterface,
    LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface,
    MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {

    private var dialog: ProgressDialog? = null

    private lateinit var cleverTapAPI: s_2

    private lateinit var mAdapter: AstrologerListAdapter
    private var filterFields: FilterFieldsForAstroList? = null
    private var AstroDetail: Mainlist? = null
    private var followViewModel: FollowViewModel? = null

    private var data: List<Mainlist>? = null
    private var consultationType: String? = null
    private var phoneStatus: String? = null
    private var chatStatus: String? = null
    private var redialBottomSheet: RedialBottomSheet? = null

    private var isJoinCallQueue = false
    private var isJoinChatQueue = false


    companion object {
        /**
         * Only these three permissions are mapped, and any other entry in list is ignored. Names
         * always come out in this fixed order, whatever the input order: [RECORD_AUDIO,
         * POST_NOTIFICATIONS] gives "Notification, Record Audio". An empty or unmatched list gives
         * an empty builder.
         */
        private fun getStringBuilder(list: List<String>): StringBuilder {
            // Create a list to store the permission names
            val permissionNames = mutableListOf<String>()

            // Check for specific permissions and add their user-friendly names
            if (list.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionNames.add("Notification")
            }
            if (list.contains(Manifest.permission.RECORD_AUDIO)) {
                permissionNames.add("Record Audio")
            }
            if (list.contains(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)) {
                permissionNames.add("Microphone")
            }

            // Join the permission names with a comma and space
            val permissionsString = permissionNames.joinToString(", ")

            // Return the formatted string as a StringBuilder
            return StringBuilder(permissionsString)
        }
    }

    // Does nothing unless AdviceUtils.isQueueEstimateEnabled. With a zero delay the runnable still
    // runs later, on a following pass of the current thread's looper, not inline.
    private fun getQueueEstimateTime(showWaitTimeLogic: Boolean) {
        if (AdviceUtils.isQueueEstimateEnabled) {
            Handler().postDelayed(
                AstrologerListRunnable(
                    this,7
                ),
                (if (showWaitTimeLogic) 400 else 0).toLong()
            )
        }
    }


    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null
    private var insideQueueStatusUpdated = false
    private var freeTryBuyPusherCame = false
    private var freeTryBuyPusherCountDown: CountDownTimer? = null


    private var screenTagCameFrom: String? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var mqUpgradeEPassApiCall: MqUpgradeEPassApiCall? = null

    private var alreadyCheckedOnce: Boolean? = null


    // Null and false both allow the request. The flag is set before the context check, so a call
    // made while the fragment has no context still uses up the single attempt.
    private fun didUserConfirmation() {
        if (alreadyCheckedOnce != true) {
            alreadyCheckedOnce = true
            context?.let {
                GetPopUpForDIDUserConfirmationApiCall(
                    it,
                    this
                ).getPopUpForDIDUserConfirmationApiCall()
            }
        }

    }

    // A queue number of 0 opens the detail flow for chat and the call-now dialog otherwise. A
    // positive number opens the detail flow only for chat with a non-offline chat status, and
    // shows the e-pass sheet otherwise. A negative number does nothing.
    private fun handleUserNormalQueue(
        summary: JoinQueueValidationSummary,
        showCallDeclineLogic: Boolean
    ) {
        val normalQueueNumber = summary.userNormalQueueSummary.normalQueueNumber
        if (normalQueueNumber == 0) {
            // A null consultationType does not equal "CHAT", so it takes the call path.
            if (consultationType.equals("CHAT", true)) {
                launchUserAndPartnerDetailActivity(showCallDeclineLogic)
            } else
                showCallNowDialog(summary)
        } else if (normalQueueNumber > 0) {
            // A null chatStatus does not equal "Offline", so it counts as not offline here.
            if (consultationType.equals("CHAT", true) &&
                !chatStatus.equals("Offline", true)
            ) {
                launchUserAndPartnerDetailActivity(showCallDeclineLogic)
            } else {
                showMultiQueueEPassJoinQueueBottomSheet(summary)
            }
        }
    }

    // Builds the properties for the initiate-success event. Null optional arguments are left out,
    // and an empty reason or empty screen tag is left out too.
    private fun consultationInitiateSuccess(
        response: String?,
        status: String,
        queueNumber: Int?,
        astroId: Int?
    ) {

        val cleverTapDefaultInstance = cleverTapAPI
        val prop = HashMap<String, Any?>()

        consultationType?.let {
            prop["Consultation Type"] = it
        }
        prop["Source"] = "Astro List"

        screenTagCameFrom?.let {
            if (it.isNotEmpty()) {
                prop["Consultation Category Type"] = screenTagCameFrom
            }
        }

        // Either queue flag marks the consultation as "joinQ"; only when both are false is it
        // "Normal".
        if (isJoinCallQueue || isJoinChatQueue) {
            prop["Consultation Category"] = "joinQ"
        } else {
            prop["Consultation Category"] = "Normal"
        }

        queueNumber?.let {
            prop["Queue Number"] = it
        }
        astroId?.let {
            prop["Astro Id"] = it
        }
        // Language, price and expertise are sent only once AstroDetail has been set.
        AstroDetail?.let {
            prop["Language"] = it.languageDltd
            prop["Price"] = it.phoneCharge.value
            prop["Expertise"] = it.astroCategoryNameDltd
        }
        response?.let {
            if (it.isNotEmpty()) {
                prop["Reason"] = it
            }
        }
        prop["Status"] = status
        prop["Platform"] = "Android"
        try {
            prop["AppVersion"] = "18.5"
        } catch (_: Exception) {
        }
        prop["screen"] = "AstrologerListView"

        cleverTapDefaultInstance.o("Consultation initiate Success", prop)


    }


    // Joins with "," and no spaces, with no trailing comma. The order follows HashSet iteration,
    // which is not fixed, so {"a","b"} may give "a,b" or "b,a". An empty set gives "".
    private fun convertToString(stringsSet: HashSet<String>): String {
        val stringBuilder = StringBuilder()
        var i = 0
        val iterator: Iterator<*> = stringsSet.iterator()
        while (iterator.hasNext()) {
            // The comma is left off only when the counter reaches the last index, so the counter
            // must advance exactly once per element.
            if (i == stringsSet.size - 1) {
                stringBuilder.append(iterator.next())
            } else {
                stringBuilder.append(iterator.next()).append(",")
            }
            i++
        }
        return stringBuilder.toString()
    }

    // Sends the "Consultation Status" event with the same source, category and platform keys as
    // the initiate event.
    private fun consultationStatus(
        consultationType: String?,
        consultationId: Int,
        astrologerId: String,
        callDuration: String,
        status: String?
    ) {

        val cleverTapDefaultInstance = cleverTapAPI
        val prop = HashMap<String, Any?>()

        consultationType?.let {
            prop["Consultation Type"] = it
        }
        prop["Source"] = "Astro List"

        screenTagCameFrom?.let {
            if (it.isNotEmpty()) {
                prop["Consultation Category Type"] = screenTagCameFrom
            }
        }

        if (isJoinCallQueue || isJoinChatQueue) {
            prop["Consultation Category"] = "joinQ"
        } else {
            prop["Consultation Category"] = "Normal"
        }


        prop["Consultation Id"] = consultationId
        // astrologerId must be numeric text, because toFloat throws NumberFormatException
        // otherwise.
        prop["Astro Id"] = astrologerId.toFloat()
        // The duration is converted to minutes and sent as a Float.
        prop["Max Duration"] = AppUtils.timeToMinutes(callDuration).toFloat()
        prop["Status"] = status
        prop["Platform"] = "Android"
        try {
            prop["AppVersion"] = "18.5"
        } catch (_: Exception) {
        }
        prop["screen"] = "AstrologerListView"

        cleverTapDefaultInstance.o("Consultation Status", prop)


    }

    // The keys must match what the receiving screen reads. A null status is stored as a null
    // string, not left out.
    private fun createBundle(summary: JoinQueueValidationSummary):
            Bundle {
        val bundle = Bundle()
        bundle.putSerializable(
            "validationSummary",
            summary
        )
        bundle.putString("consultationType", consultationType)
        bundle.putString("phoneStatus", phoneStatus)
        bundle.putString("chatStatus", chatStatus)
        return bundle
    }

    // Matches the display name exactly and returns true when at least one row matches. A null
    // cursor from the query counts as not present. The cursor is closed by use before the result
    // is returned.
    private fun isContactPresent(name: String?): Boolean {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME
        )
        val selection = "${ContactsContract.Contacts.DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf(name)

        val cursor = requireContext().contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use {
            return it.count > 0
        }

        return false
    }


    // Writes one new raw contact with a fixed display name and every entry of phoneNumbers as a
    // mobile number. Null or empty input writes nothing. Any failure in the batch is caught and
    // only printed, so the caller is never told whether the contact was written.
    private fun insertContactWithMultipleNumbers(phoneNumbers: List<String>?) {
        if (phoneNumbers.isNullOrEmpty()) {
            return
        }
        try {
            // The raw-contact insert must stay at index 0, because every later row takes its
            // RAW_CONTACT_ID by back-reference to the result of operation 0. Putting anything
            // before it would attach the name and numbers to the wrong row.
            val ops = ArrayList<ContentProviderOperation>()

            // Create a new contact entry
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )

            // Insert the contact's name
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        "Skyward Guide"
                    )
                    .build()
            )

            // Insert multiple phone numbers
            for (phoneNumber in phoneNumbers) {
                // Each number gets its own Phone data row on the same raw contact. Duplicates in
                // the list are inserted as separate rows.
                ops.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            phoneNumber
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                        )
                        .build()
                )
            }

            // Apply the batch operation
            requireContext().contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Case-insensitive, so "Online" and "ONLINE" both match. Null gives false.
    private fun isStatusOnline(phoneStatus: String?): Boolean {
        phoneStatus?.let {
            return it.equals("online", true)
        }
        return false
    }

    // Does nothing when no dialog was created or it is already hidden.
    private fun dismissDialog() {
        val dialog = dialog ?: return
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    // Shown only while attached to an activity. The sheet is not cancelable, so it can close only
    // through its own actions. Its reference is kept in mEPassPaymentOptionBottomSheet.
    private fun ePassDialogCall(
        summary: JoinQueueValidationSummary,
        response: EPassValidationResponse,
        astrologerLoginId: Int,
        joinCall: Boolean
    ) {
        if (activity != null) {
            val bottomSheet =
                MQEPassPaymentOptionBottomSheet(
                    activity, summary, response, this@Astrologerslist,
                    astrologerLoginId, joinCall
                )
            mEPassPaymentOptionBottomSheet = bottomSheet
            bottomSheet.setCancelable(false)
            bottomSheet.show(childFragmentManager, "EPassPaymentOption")
        }
    }

    private var mEPassPaymentOptionBottomSheet: MQEPassPaymentOptionBottomSheet? = null

    // The extra keys must match the names VoipFullScreenActivity reads. isFromApi marks the launch
    // as coming from this response rather than another path.
    private fun getFullScreenIntent(response: Response, voipCallResponse: VoipCallResponse): Intent {
        val intent = Intent(activity, VoipFullScreenActivity::class.java)
        intent.putExtra("isFromApi", true)
        intent.putExtra("AstrologerLoginId", response.astrologerLoginId)
        intent.putExtra("AstrologerName", response.astrologerName)
        intent.putExtra("CallsessionId", response.callSessionId)
        intent.putExtra("ProfileImage", response.astrologerProfileImage)
        intent.putExtra("ChannelId", voipCallResponse.channelName)
        intent.putExtra("ChannelToken", voipCallResponse.channelToken)
        intent.putExtra("MaxDuration", voipCallResponse.talkTime)
        intent.putExtra("isAstrologerAccepted", voipCallResponse.astrologerAccept)
        intent.putExtra("isUserAccepted", voipCallResponse.customerAccept)
        intent.putExtra("RequestId", voipCallResponse.requestId)
        return intent
    }

    // Runs only while attached. The call object is kept in mqUpgradeEPassApiCall so it stays
    // referenced after this method returns.
    private fun getMultiQueueUpgrade(planId: Int, planAmount: String?, queueId: Int) {

        if (activity != null) {
            mqUpgradeEPassApiCall = MqUpgradeEPassApiCall(activity, this)
            mqUpgradeEPassApiCall?.mqUpgradeEPass(planId, planAmount, queueId)
            b_2.q(
                mFirebaseAnalytics,
                "MQ_Upgrade_EPass_Api_Call"
            )
        }
    }

    // The result is truncated, not rounded: 10 dp at density 2.75 is 27.5, which gives 27 px.
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    // The keyboard is hidden only when a view holds focus, since its window token is needed.
    private fun hideSoftWindowKeyboard() {
        if (activity != null) {
            val methodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (methodManager != null && methodManager.isActive && activity?.currentFocus != null
            ) methodManager.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0
            )
        }
    }

    // dismissAllowingStateLoss avoids an exception when the fragment state is already saved.
    // hideDialogEventBase runs even when there is no sheet or it is not visible.
    private fun hideRedialDialog() {
        redialBottomSheet?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.RedialDialog))
    }

}
