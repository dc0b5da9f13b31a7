package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding

import app.listeners4.MobileNumberUpdateListener
import app.listeners4.AstroCallListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstroSearchListener
import app.listeners4.CountryDialogListener
import app.listeners4.ChannelListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.CountryCodeListener
import app.listeners4.MultiQueueListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.ChatConfirmListener
import app.listeners4.ChatAcceptListener
import app.listeners4.PhoneEditListener
import app.listeners4.NotifyMeListener

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.ContactsContract
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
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
import com.telvavia.phone.advice.dialoginterface.MultiQueueNeedRechargeDialog
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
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
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.voip.dialogs.PermissionSettingDialog
import com.telvavia.phone.advice.voip.dialogs.VpnDetectionDialog

import crash.CrashReporter

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap
import java.util.List

import org.json.JSONArray
import org.json.JSONObject

/**
 * Numeric codes passed to AstrologerListCallbacks and the runnable helpers pick the action to run.
 * The same number is used with different helper classes, for example 2 with both
 * AstrologerListRunnable and AstrologerListStringRunnable.
 */
@AndroidEntryPoint
class Astrologerslist : Fragment(), CountryCodeListener, CountryDialogListener, AstroNotifyListener,
    AstroPagingListener, AstrologerClickListener, AstroSearchListener, AstroStatusListener,
    PersonalDetailUpdateListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    ChannelListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener, MultiQueueListener, JoinQueueConsultInterface,
    LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface,
    ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {
    private var binding: AstrologerslistBinding? = null
    private var normalListLayoutManager: LinearLayoutManager? = null
    private var tryBuyLayoutManager: LinearLayoutManager? = null
    /**
     * Items in this list are mutated in place by the status pushes, and the posted runnables
     * refresh them.
     */
    private var data: List<Mainlist>? = null
    private var cleverTapAPI: j0.s_2? = null
    private var handler: Handler? = null
    private var phoneNoAuthBottomDialog: PhoneVerifySheet? = null
    private var showFullItem: Boolean? = null
    private var AstroDetail: Mainlist? = null
    private var vpnDetectionDialog: VpnDetectionDialog? = null
    private var mainListSingleItem: ResponseItem? = null
    private var redialBottomSheet: RedialBottomSheet? = null
    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    private var thingsToKnowDialog: ThingsToKnowDialog? = null
    private var alertDialog: ROTGAlertDialog? = null
    private var extensionDialog: ExtensionDialog? = null
    private var fromInsideList = false
    private var multiQueueEstimatePusher: CountDownTimer? = null
    private var permissionSettingDialog: PermissionSettingDialog? = null
    private var callFreeTryBuyApiFirstTimePusher: Boolean = false
    private var multiQueueListItemAstrologer: ArrayList<ResponseItem>? = null
    private var multiQueueNeedRechargeDialog: MultiQueueNeedRechargeDialog? = null
    private var freeTryBuyPusherCame: Boolean = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var astrologerPromoTnbListingSummary: ArrayList<Any>? = null
    private var contactsList: List<String>? = null
    /**
     * Shared by every posted refresh, so only the most recent write is kept.
     */
    private var posetionAstroData = 0

    /**
     * Takes a URL-encoded JSON payload that carries many astrologers. It updates four fields per
     * matching item and posts one UI refresh per changed field, using modes 0 to 3.
     */
    private fun lodaAstroStatus(intent: String?) {
        try {
            intent?.let {
                val http = JSONObject(URLDecoder.decode(it, "UTF-8")).apply {
                    // apply is inline, so this `return` leaves lodaAstroStatus itself, not just
                    // the lambda. An empty object ends the whole update with nothing changed.
                    if (length() == 0) return
                }
                // connectionStatus holds a JSON array encoded as a string, so it is parsed a
                // second time. A missing key or malformed array throws and is reported below.
                val jsonArray: JSONArray = JSONArray(http.getString("connectionStatus"))
                if (jsonArray.length() == 0) {
                    return
                }
                data?.let { originalList ->
                    for (originalListPosition in originalList.indices) {
                        // Check if the astrologer is in the response
                        for (responseListPosition in 0 until jsonArray.length()) {
                            // There is no break after a match, so every response entry is compared
                            // with every list item. If one id appears twice in the response, the
                            // later entry's values win. A null astrologerLoginId throws here and
                            // stops the scan for all remaining items, but updates already copied
                            // in stay.
                            if (originalList[originalListPosition].astrologerLoginId!!.toInt() == jsonArray.getJSONObject(
                                    responseListPosition
                                ).getInt("AstrologerLoginId")
                            ) {
                                // `!` applies to the incoming flag before `==`, so this is true
                                // exactly when the incoming IsLiveCall differs from the stored
                                // one. For example, incoming true and stored false gives `false ==
                                // false`, which is true, so the item is updated.
                                if (!jsonArray.getJSONObject(responseListPosition)
                                        .getBoolean("IsLiveCall") == originalList[originalListPosition].isLiveCall
                                ) {
                                    originalList[originalListPosition].isLiveCall =
                                        jsonArray.getJSONObject(responseListPosition).getBoolean("IsLiveCall")
                                    // The runnable gets no index argument. posetionAstroData is
                                    // set just before each post, and a later match in this loop
                                    // can overwrite it before earlier posted runnables run.
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            0
                                        )
                                    )
                                }
                                // Same inverted comparison as for IsLiveCall. It is true only when
                                // the incoming IsLiveChat differs from the stored value.
                                if (!jsonArray.getJSONObject(responseListPosition)
                                        .getBoolean("IsLiveChat") == originalList[originalListPosition].isLiveChat
                                ) {
                                    originalList[originalListPosition].isLiveChat =
                                        jsonArray.getJSONObject(responseListPosition).getBoolean("IsLiveChat")
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            1
                                        )
                                    )
                                }
                                // Kotlin `!=` on strings compares content, not identity. A null
                                // stored status differs from any incoming text.
                                if (jsonArray.getJSONObject(responseListPosition)
                                        .getString("PhoneStatus") != originalList[originalListPosition].phoneStatus
                                ) {
                                    originalList[originalListPosition].phoneStatus =
                                        jsonArray.getJSONObject(responseListPosition).getString("PhoneStatus")
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            2
                                        )
                                    )
                                }
                                if (jsonArray.getJSONObject(responseListPosition)
                                        .getString("ChatStatus") != originalList[originalListPosition].chatStatus
                                ) {
                                    originalList[originalListPosition].chatStatus =
                                        jsonArray.getJSONObject(responseListPosition).getString("ChatStatus")
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            3
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Parse and lookup failures are recorded, not rethrown. Items changed before the
            // failure keep their new values.
            CrashReporter.getInstance().recordException(ex)
        }
    }

    private fun rechargeNewFlow() {
        // multiQueueNeedRechargeDialog must already be created, or this throws. The callback is
        // wired before show so its actions are live when the dialog appears.
        multiQueueNeedRechargeDialog!!.apply {
            rechargeBinding = AstrologerListCallbacks(this@Astrologerslist, 14)
            show()
        }
    }

    private fun openLoginScreen() {
        activity?.let {
            startActivity(Intent(it, LoginSignUpActivity::class.java))
        }
    }

    private fun openPhoneAuthBottomSheet(phoneNumber: String?) {
        activity?.let { fragmentActivity ->
            phoneNoAuthBottomDialog?.dismiss()
            phoneNoAuthBottomDialog = PhoneVerifySheet(phoneNumber, this, this)
            if (!phoneNoAuthBottomDialog!!.isAdded) {
                phoneNoAuthBottomDialog!!.show(fragmentActivity.supportFragmentManager, "UpdatePhoneNoDialog")
            }
        }
    }

    private fun newCallCheckRedialMethod(response: MultiQueueRedialResponse?) {
        activity?.let { fragmentActivity ->
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
            if (extensionDialog != null && extensionDialog!!.isShowing) {
                extensionDialog!!.dismiss()
            }
            // Nothing is shown unless both callLogId and callSessionId are non-zero. The dialogs
            // dismissed above stay closed either way.
            if (response != null && response.callLogId != 0 && response.callSessionId != 0) {
                val timeinSeconds = AdviceUtils.parseDurationSeconds(response.redialWaitingTime)

                // A positive wait reuses one RedialBottomSheet and replaces its arguments. A zero
                // or negative wait goes to the time-out sheet instead.
                if (timeinSeconds > 0) {
                    redialBottomSheet = redialBottomSheet ?: RedialBottomSheet.newInstance()
                    val bundle = Bundle()
                    bundle.putSerializable("newRedialData", response)
                    redialBottomSheet!!.arguments = bundle
                    if (!redialBottomSheet!!.isAdded && !fragmentActivity.isFinishing) {

                        // show can throw once the activity has saved its state. The exception is
                        // only printed, and no sheet appears.
                        try {
                            redialBottomSheet!!.show(
                                fragmentActivity.supportFragmentManager, "redialBottomSheet"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    newCallRedialOutPopup(response)

                }
            }


        }
    }

    private fun newCallRedialOutPopup(response: MultiQueueRedialResponse?) {
        activity?.let { fragmentActivity ->
            redialTimeOutBottomSheet = RedialTimeOutBottomSheet.newInstance()
            val bundle = Bundle()
            bundle.putSerializable("newRedialData", response)
            redialTimeOutBottomSheet!!.arguments = bundle
            if (!redialTimeOutBottomSheet!!.isAdded && !fragmentActivity.isFinishing) {
                try {
                    redialTimeOutBottomSheet!!.show(
                        fragmentActivity.supportFragmentManager, "redialTimeOutBottomSheet"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    private fun newUpdatePhoneConsultData(queue: JoinQueueValidationSummary?) {
        try {
            activity?.let { fragmentActivity ->
                if (!fragmentActivity.isFinishing) {
                    // AstroDetail must hold the selected astrologer before this runs. If it is
                    // null, the exception is swallowed and nothing happens.
                    val isFreeConsulFBTile: Boolean =
                        AstroDetail!!.isProvideFreeConsultation

                    queue?.let {
                        // An offline astrologer whose userOfflineQueueSummary is null falls
                        // through to the normal-queue branch.
                        if (it.isAstrologerOffline && it.userOfflineQueueSummary != null) {
                            showMultiQueueEPassJoinQueueBottomSheet(it)
                        } else if (it.userNormalQueueSummary != null) {
                            handleUserNormalQueue(it, isFreeConsulFBTile)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }



    private fun refreshListApiCall() {
        // fromInsideList selects which list the refresh reloads.
        if (fromInsideList)
            callSubQueueListApi()
        else
            callEstimateApi()
    }





    companion object {

        fun newInstance(): Astrologerslist {
            return Astrologerslist()
        }

    }

    private fun newSetPusherRedialConsultationResponse(sub: String?) {
        // runOnUiThread is reached only while attached. With no activity, the push is dropped.
        activity?.runOnUiThread(AstrologerListStringRunnable(this, sub, 2))
    }

    /**
     * Takes a URL-encoded JSON payload for a single astrologer. It updates the main list first,
     * then the first matching Mainlist in the promo list.
     */
    private fun newLoadAstroStatus(intent: String?) {
        intent?.let {

            var astrologerLoginId: Int? = 0
            var phoneStatus: String? = null
            var chatStatus: String? = ""
            var tileText = ""
            try {
                // This local `data` shadows the field; `this.data` below is the fragment's list.
                // If the list is null, the promo pass is skipped as well.
                val data = JSONObject(URLDecoder.decode(it, "UTF-8"))
                if (data.length() == 0 || this.data == null)
                    return

                astrologerLoginId = data.getInt("AstrologerLoginId")
                // PhoneStatus may be absent or JSON null, and null means "leave phone status
                // untouched". ChatStatus and TileText are required: without them getString throws
                // and the whole update is dropped.
                phoneStatus = if (data.has("PhoneStatus") && !data.isNull("PhoneStatus"))
                    data.getString("PhoneStatus")
                else
                    null
                chatStatus = data.getString("ChatStatus")
                tileText = data.getString("TileText")
                this.data?.let { originalList ->
                    for (originalListPosition in originalList.indices) {

                        if (originalList[originalListPosition].astrologerLoginId!!.toInt() == astrologerLoginId) {
                            if (phoneStatus != null) {
                                if (phoneStatus != originalList[originalListPosition].phoneStatus) {
                                    originalList[originalListPosition].phoneStatus = phoneStatus
                                    // When both statuses read "Join Queue" (case-insensitive),
                                    // only waitTime is written to the item. The local tileText
                                    // changes, but the item's tileText keeps its old value.
                                    if ((phoneStatus != null && phoneStatus.equals(
                                            "Join Queue",
                                            true
                                        ) && chatStatus.equals("Join Queue", true))
                                    ) {
                                        originalList[originalListPosition].waitTime = HtmlCompat.fromHtml(
                                            "Wait until the astrologer is free", 0
                                        ).toString()
                                        tileText = "Wait until the astrologer is free"
                                    } else {
                                        // Flag 0 is legacy HTML mode, and toString drops markup.
                                        // For example, "<b>Busy</b>" becomes "Busy".
                                        originalList[originalListPosition].tileText = HtmlCompat.fromHtml(
                                            tileText,
                                            0
                                        ).toString()
                                    }

                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            19
                                        )
                                    )
                                }
                            }
                            // The nullable equals handles a null on either side and is
                            // case-sensitive. This block runs independently of the phone block, so
                            // one payload can post both mode 19 and mode 20.
                            if (!chatStatus.equals(originalList[originalListPosition].chatStatus)) {
                                originalList[originalListPosition].chatStatus = chatStatus
                                if ((phoneStatus != null && phoneStatus.equals(
                                        "Join Queue",
                                        true
                                    ) && chatStatus.equals("Join Queue", true))
                                ) {
                                    originalList[originalListPosition].waitTime = HtmlCompat.fromHtml(
                                        "Wait until the astrologer is free", 0
                                    ).toString()
                                    tileText = "Wait until the astrologer is free"
                                } else {
                                    originalList[originalListPosition].tileText = HtmlCompat.fromHtml(
                                        tileText,
                                        0
                                    ).toString()
                                }

                                posetionAstroData = originalListPosition
                                handler!!.post(
                                    AstrologerListRunnable(
                                        this,
                                        20
                                    )
                                )

                            }

                        }
                    }
                }
            } catch (ex: Exception) {
                CrashReporter.getInstance().recordException(ex)
                // On a parse failure the promo pass is skipped entirely.
                return
            }
            try {
                // Failures return before this point, so the id here is 0 only if the payload
                // itself carried 0.
                if (astrologerLoginId == 0)
                    return

                if (null != astrologerPromoTnbListingSummary)
                    if (!astrologerPromoTnbListingSummary.isNullOrEmpty()) {
                        for (originalListPosition in 0 until astrologerPromoTnbListingSummary!!.size) {
                            val astroItem = astrologerPromoTnbListingSummary!![originalListPosition]
                            // The promo list is typed Any; only Mainlist entries are matched. The
                            // loop stops at the first matching item.
                            if (astroItem is Mainlist) {
                                if (astroItem.astrologerLoginId?.toInt() == astrologerLoginId &&
                                    tryBuyLayoutManager != null
                                ) {

                                    astroItem.phoneStatus = phoneStatus
                                    astroItem.chatStatus = chatStatus
                                    handler!!.post(
                                        AstrologerListIndexRunnable(
                                            this,
                                            originalListPosition,
                                            1
                                        )
                                    )
                                    // gridTopY holds the container's bottom edge on screen, which
                                    // is its top y plus its height. For example, a top of -300 and
                                    // a height of 250 give -50. A value ≤ 0 means the container
                                    // has scrolled fully above the screen.
                                    val gridLocation = IntArray(2)
                                    binding!!.tryBuyContainer.getLocationOnScreen(gridLocation)
                                    val gridTopY = gridLocation[1] + binding!!.tryBuyContainer.height

                                    val isFirstItemVisible =
                                        normalListLayoutManager!!.findFirstVisibleItemPosition() == 0
                                    // The container counts as stuck above only while the normal
                                    // list also shows its first item.
                                    val isTryBuyStuckHiddenAbove = gridTopY <= 0 && isFirstItemVisible
                                    val isAstroOnline = isStatusOnline(phoneStatus) || isStatusOnline(chatStatus)
                                    if (!isTryBuyStuckHiddenAbove && !isAstroOnline) {
                                        // The first qualifying push triggers callHandlerFreeTryBuy
                                        // at once. While callFreeTryBuyApiFirstTimePusher stays
                                        // true, later pushes only set freeTryBuyPusherCame.
                                        if (!callFreeTryBuyApiFirstTimePusher) {
                                            freeTryBuyPusherCame = false
                                            callFreeTryBuyApiFirstTimePusher = true
                                            callHandlerFreeTryBuy()
                                        } else freeTryBuyPusherCame = true

                                    }
                                    break
                                }
                            }
                        }
                    }

            } catch (e: Exception) {

            }

        }

    }



    private fun newRechargeOnTheGoResponse(status: String?) {
        try {
            // Exceptions are swallowed, so a failed post shows no feedback.
            activity?.runOnUiThread(AstrologerListStringRunnable(this, status, 3))

        } catch (ex: Exception) {
        }
    }
    private fun redialTimeEvent(isAffirmative: Boolean, isCancelRequest: Boolean, statement: String?) {
        val actionEvent = HashMap<String, Any?>()
        if (isAffirmative) {
            if (isCancelRequest) {
                // "Redialed" is recorded only for an affirmative answer that is not a cancel
                // request. Every other combination records "Cancel".
                actionEvent["Action"] = "Cancel"
            } else {
                actionEvent["Action"] = "Redialed"
            }
        } else {
            actionEvent["Action"] = "Cancel"
        }
        actionEvent["Status"] = statement
        cleverTapAPI!!.o("initiateRedialCalls", actionEvent)
    }

    private fun requestPermission() {
        // Request code 1; the grant result is delivered to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS), 1)
    }

    private fun openVpnDetectionDialog() {
        activity?.let { fragmentActivity ->
            vpnDetectionDialog = VpnDetectionDialog(fragmentActivity, AstrologerListCallbacks(this, 11))
            vpnDetectionDialog?.show()
        }
    }

    private fun readContacts() {
        try {
            mFirebaseAnalytics!!.a(Bundle(), "did_contact_save_click")
            // The insert intent with the contact-directory type opens a new-contact editor
            // prefilled with a name. Only the first entry of contactsList becomes the phone
            // number. When the list is empty, no number is prefilled.
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = "vnd.android.cursor.dir/contact"
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "Starline")
            if (contactsList != null && contactsList!!.isNotEmpty()) {
                intent.putExtra(
                    ContactsContract.Intents.Insert.PHONE, contactsList!![0])
            }
            // Any failure, including having no app that handles the insert, is swallowed without
            // feedback.
            startActivityForResult(intent, 1)
        } catch (exp: Exception) {
        }
    }

    private fun newLoginFlow() {
        val activity = activity
        if (activity != null) {
            // Only these two host activities start the login flow. Any other host does nothing.
            if (activity is AstroListMainViewAll) {
                activity.loginNewFlow()
            } else if (activity is SearchAstro) {
                activity.loginNewFlow()
            }
        }
    }


    private fun newChatStatusPusher(chatPusher:String?) {
        activity?.runOnUiThread(AstrologerListStringRunnable(this, chatPusher, 1))
    }

    }
