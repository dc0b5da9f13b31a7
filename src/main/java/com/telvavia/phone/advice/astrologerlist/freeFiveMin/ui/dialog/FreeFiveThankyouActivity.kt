/*
 * Shows the screen after a free consultation is requested: a three-minute countdown and the
 * astrologer's name, with the screen closing when time runs out or on back. While open, it
 * subscribes to Pusher channels for recharge-on-the-go (ROTG) and redial events, which arrive
 * through EventBus and open ROTG alerts, try-and-buy extension dialogs or redial bottom sheets. An
 * active call/chat request, made at start and seven seconds after each redial request, brings
 * these dialogs in line with the server state. ExtensionViewModel observers wired in onCreate own
 * the extension dialog and its success toast. A separate flow fetches DID numbers and, once
 * contact permission is granted, saves them as a contact and confirms this to the server.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.datetime.CleverTapApi as s_2

import app.binding.FreeFiveThankyouBinding
import app.binding.ThumbnailRowBinding
import app.core.InstabugFacade
import app.strings.AppUtils as NetworkUtils
import app.preferences.AppPreferences
import app.pusher.DialogPusherEventData
import app.pusher.PusherEventData

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserRequestBody
import com.telvavia.phone.advice.apicall.didApiCall.AddorUpdateDIDUserResponse
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationApiCall
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationResponse
import com.telvavia.phone.advice.apicall.filterBanner.AddOrUpdateDIDUserConfirmationApiCall
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.RedialConsultationMultiQueueApiCall
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialingDialog
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.DialogType
import com.telvavia.phone.advice.utils.AppUtils as PreferenceUtils
import com.telvavia.phone.advice.utils.UiHelper

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FreeFiveThankyouActivity : Hilt_FreeFiveThankyouActivity(), AddOrUpdateDIDUserInterface,
    GetPopUpForDIDUserConfirmationInterface, ActiveCallChatInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MqRedialConsultationInterface {
    /**
     * Request code shared by the contact insert screen (checked in onActivityResult) and the
     * contacts permission request (checked in onRequestPermissionsResult); the two are told apart
     * by which callback fires, not by the code.
     */
    private val REQUEST_CONTACT_PICKER = 1001
    private var cleverTap: s_2? = null
    /**
     * Created on first use, so the instance is fetched at the first analytics call in onCreate,
     * with this activity as context.
     */
    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }
    /**
     * DID numbers from the confirmation popup response; only the first goes to the system insert
     * screen, while insertContactWithMultipleNumbers writes all of them. Stays null when the popup
     * says the user already responded.
     */
    private var contactsList: List<String>? = null
    private var intentFrom: String? = null
    private var redialingDialog: RedialingDialog? = null
    /**
     * ROTG alert shared by the active call/chat handler, the Pusher ROTG handler, the companion
     * helper and the recharge pack observer; its astrologerLoginId is compared with incoming
     * events to decide whether to dismiss it.
     */
    internal var alertDialog: ROTGAlertDialog? = null
    /**
     * Assigned in setUpExtension, which onCreate runs before callActiveCallChatApi, so the
     * response and Pusher handlers can use it.
     */
    internal lateinit var extensionViewModel: ExtensionViewModel
    private var mAstroDetail: Mainlist? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Try-and-buy extension dialog, rebuilt by the recharge pack observer each time a pack arrives
     * and dismissed when an event reports the extension inactive for the same astrologer.
     */
    internal var extensionDialog: ExtensionDialog? = null
    /**
     * Countdown length, zero until setTimer sets it to 180000 ms.
     */
    private var totalTimeCountInMilliseconds: Long = 0
    /**
     * Reused across redial events; only its arguments are replaced.
     */
    private var redialBottomSheet: RedialBottomSheet? = null
    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    /**
     * Holds "CallSession-<id>" for the session last seen in an active call/chat response.
     */
    private lateinit var rotgChannel: String
    private var redialConsultationMultiQueueApiCall: RedialConsultationMultiQueueApiCall? = null
    private var openSettingDialog: OpenSettingDialog? = null
    private lateinit var binding: FreeFiveThankyouBinding
    /**
     * True between onResume and onPause; the Pusher ROTG handler acts on try-and-buy and ROTG
     * triggers only while this is true.
     */
    internal var isOnActivity = false

    private val mChangeConnectionReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Refreshes the shared connectivity flag that callRedialApiMethod checks before
                // calling the redial API; onResume sets the same flag.
                AdviceUtils.isInternetConnected = NetworkUtils.isNetworkAvailable(this@FreeFiveThankyouActivity)
            }
        }


    /**
     * Asks the server for the user's active call or chat; the answer comes back in
     * getActiveCallChatResponse. Called once from onCreate and again 7000 ms after each redial
     * request. Does nothing without a stored login id.
     */
    fun callActiveCallChatApi() {
        if (AppPreferences.getuserLoginId(baseContext) != null) {
            // The stored login id is converted with toInt, so it has to be a numeric string.
            ActiveCallChatApiCall(baseContext, this).getActiveCallChat(
                AppPreferences.getuserLoginId(
                    baseContext
                )!!.toInt()
            )
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Active_CallChat_Api_Call")
        }
    }

    /**
     * Errors are ignored; dialogs keep their current state until the next response or Pusher
     * event.
     */
    override fun getActiveCallChatError(message: String?) {

    }

    override fun getActiveCallChatResponse(
        activeCallChatResponse: ActiveCallChatResponse?
    ) {
        // The callback can arrive after the screen has closed, so dialogs are touched only while
        // the screen is alive.
        if (!isDestroyed && !isFinishing) {
            if (activeCallChatResponse != null && activeCallChatResponse.data != null && activeCallChatResponse.data.response != null) {
                mFirebaseAnalytics.a(Bundle(), "MQ_Active_CallChat_Api_Success")
                val response = activeCallChatResponse.data.response
                AdviceUtils.isUserInQueue = response.isUserInQueue

                // The session id is stored and the ROTG channel subscribed only when the server
                // reports an active call summary; without one, only the queue flag is updated.
                if (response.activeCallSummary != null) {
                    // Subscribing here routes later ROTG triggers for this session to
                    // getPusherEventResponse; for example, callSessionId 42 subscribes
                    // "CallSession-42".
                    setROTGPusher(activeCallChatResponse.data.response.callSessionId.toInt())
                    AppPreferences.setCallSessionId(
                        activeCallChatResponse.data.response.callSessionId.toInt(), baseContext
                    )

                    if (activeCallChatResponse.data.response.consultationType
                            .equals("Call", ignoreCase = true)
                    ) {
                        // For a call, if ROTG is active with a known astrologer, any redialing
                        // dialog is replaced by a new ROTG alert. Otherwise, a try-and-buy session
                        // with no redial talk time or time left fetches a recharge pack, and the
                        // pack's observer opens the extension dialog.
                        if (activeCallChatResponse.data.response.isRotgActive &&
                            activeCallChatResponse.data.response.astrologerLoginId != null
                        ) {
                            if (redialingDialog != null && redialingDialog!!.isShowing && !isFinishing) {
                                redialingDialog!!.dismiss()
                            }
                            alertDialog = ROTGAlertDialog(this, this)
                            alertDialog?.astrologerLoginId = activeCallChatResponse.data.response.astrologerLoginId
                            if (alertDialog != null && !alertDialog!!.isShowing) {
                                alertDialog?.show()
                            }
                        }else if(response !=null && response.isTnbActive &&  response.callSessionId!=null && response.activeCallSummary!=null &&
                            response.activeCallSummary.redialTalkTime==null && response.activeCallSummary.redialTimeLeft==null&&
                            response.astrologerLoginId !=null ){
                            extensionViewModel.getRechargePackID(response.callSessionId.toInt(),response.astrologerLoginId.toInt())
                        }
                        // When the server reports ROTG off, a showing alert is closed only if it
                        // belongs to the same astrologer, with the ids compared as integers.
                        if (!activeCallChatResponse.data.response.isRotgActive &&
                            response.astrologerLoginId != null
                        ) {
                            if (alertDialog != null && alertDialog!!.isShowing &&
                                alertDialog!!.astrologerLoginId != null &&
                                alertDialog!!.astrologerLoginId!!.toInt() ==
                                response.astrologerLoginId.toInt()
                            ) {
                                alertDialog?.dismiss()
                            }
                        }
                        // The extension dialog follows the same rule: it is closed only when
                        // try-and-buy is off and the astrologer ids match.
                        if (!activeCallChatResponse.data.response.isTnbActive) {
                            if (extensionDialog != null && extensionDialog!!.isShowing) {
                                if (extensionDialog!!.astrologerLoginId != null &&
                                    response.astrologerLoginId != null
                                ) {
                                    if (extensionDialog!!.astrologerLoginId!!.toInt() ==
                                        response.astrologerLoginId.toInt()
                                    ) {
                                        extensionDialog?.dismiss()
                                    }
                                }

                            }
                        }
                    }
                }
            } else {
                // A null response, data or response body is treated as no active consultation: the
                // queue flag is cleared and the shared itemSet emptied.
                AdviceUtils.isUserInQueue = false
                AdviceUtils.itemSet.clear()
            }
        }
    }


    /**
     * Runs last in onCreate, after EventBus registration, so events from the channels subscribed
     * here have a registered receiver.
     */
    private fun setPusherForAstrologer() {
        setPusherConnection()
        // The redial channel needs both a real token and a non-empty login id; if either is
        // missing, only the connection is set up.
        if (AppPreferences.getRealToken(this) != null && AppPreferences.getuserLoginId(this) != null) {
            if (AppPreferences.getuserLoginId(this)!!.isNotEmpty())
                setRedialPusher(AppPreferences.getuserLoginId(this)!!)
        }
    }


    /**
     * Points the ROTG listener at one call session: the channel is unsubscribed and then
     * subscribed again for the "RotgTriggered" event, tagged RechargeOnTheGo so
     * getPusherEventResponse can route it.
     */
    private fun setROTGPusher(callSessionId: Int) {
        rotgChannel = "CallSession-$callSessionId"
        unSubscribeChannel(rotgChannel)
        subscribePusherChannel(
            AdviceEventType.RechargeOnTheGo,
            rotgChannel,
            "RotgTriggered"
        )
    }

    /**
     * Per-user redial channel; for example, user id "123" gives "RedialConsultation-123", which
     * listens for "RedialConsultationTrigger" events tagged NewUserRedial.
     */
    private fun setRedialPusher(userId: String) {
        val channel = "RedialConsultation-$userId"
        unSubscribeChannel(channel)
        subscribePusherChannel(
            AdviceEventType.NewUserRedial, channel, "RedialConsultationTrigger"
        )
    }

    /**
     * EventBus subscriber with the default posting thread mode, so it runs on whatever thread
     * posted the event; both branches move their UI work to the main thread themselves. Events of
     * any other type are ignored.
     */
    @Subscribe
    fun getPusherEventResponse(pusherEvent: PusherEventData) {
        val rotgPusher = AdviceEventType.RechargeOnTheGo
        val redialPusher = AdviceEventType.NewUserRedial

        val data = pusherEvent.data
        if (pusherEvent.pusherType == rotgPusher)
            newSetPusherRotgResponse(data)
        else if (pusherEvent.pusherType == redialPusher)
            newSetPusherRedialConsultationResponse(data)


    }


    /**
     * Parses the Pusher payload and hands it to newCallCheckRedialMethod; malformed JSON is caught
     * and only printed, so no dialog changes. It must run on the main thread because the method it
     * calls shows fragments.
     */
    private fun handleRedialConsultationData(
        data: String
    ) {
        try {
            val response = Gson().fromJson(
                data, MultiQueueRedialResponse::class.java
            )
            newCallCheckRedialMethod(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun newSetPusherRedialConsultationResponse(data: String) {
        // Posts to the UI thread because getPusherEventResponse may run on the posting thread.
        runOnUiThread { handleRedialConsultationData(data) }
    }

    /**
     * A redial event takes over from extension and ROTG dialogs, so both are closed before
     * anything else.
     */
    private fun newCallCheckRedialMethod(checkRedialResponse: MultiQueueRedialResponse?) {
        if (extensionDialog != null && extensionDialog!!.isShowing) extensionDialog!!.dismiss()
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
        // A response with a callLogId or callSessionId of 0 shows nothing, though the dialogs
        // above have already been closed.
        if (checkRedialResponse != null && checkRedialResponse.callLogId != 0 && checkRedialResponse.callSessionId != 0) {
            // The remaining waiting time picks the sheet: more than zero seconds offers a redial,
            // while zero or less goes straight to the timeout sheet.
            if (AdviceUtils.parseDurationSeconds(checkRedialResponse.redialWaitingTime) > 0) {
                if (redialBottomSheet == null) {
                    // Created once and then reused; each new response replaces its arguments.
                    redialBottomSheet = RedialBottomSheet.newInstance()
                }
                val args = Bundle()
                args.putSerializable("newRedialData", checkRedialResponse)
                redialBottomSheet?.setArguments(args)
                // show is skipped when the sheet is already added or the activity is finishing; if
                // showing throws, the exception is caught.
                if (redialBottomSheet != null && !redialBottomSheet!!.isAdded && !isFinishing) {
                    try {
                        redialBottomSheet?.show(
                            supportFragmentManager,
                            "redialBottomSheet"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                newCallRedialOutPopup(checkRedialResponse)
            }
        }
    }

    /**
     * Click codes from the redial sheet: 0 closes it and reports a cancel, 1 redials with isRedial
     * true, 2 calls the same API with isRedial false, and 3 closes it and opens the timeout sheet.
     * A null response sends ids of 0 to the API. Any other code does nothing.
     */
    override fun multiRedialBottomSheetListener(
        clickType: Int,
        astrologerId: Int,
        checkRedialResponse: MultiQueueRedialResponse?
    ) {
        when (clickType) {
            0 -> {
                hideRedialDialog()
                // With isRedialActive and isCancel both true, redialTimeEvent records Action
                // "Cancel" with Status "Success".
                redialTimeEvent(true, true, "Success")

            }

            1 -> {
                callRedialApiMethod(
                    checkRedialResponse?.callLogId ?: 0,
                    checkRedialResponse?.callSessionId ?: 0, true
                )

            }

            2 -> {
                callRedialApiMethod(
                    checkRedialResponse?.callLogId ?: 0,
                    checkRedialResponse?.callSessionId ?: 0, false
                )
            }

            3 -> {
                hideRedialDialog()
                if (checkRedialResponse != null) {
                    newCallRedialOutPopup(checkRedialResponse)
                }
            }
        }
    }

    /**
     * Unlike the redial sheet, a new timeout sheet is created on every call; the response is
     * passed under the same "newRedialData" argument key.
     */
    private fun newCallRedialOutPopup(checkRedialResponse: MultiQueueRedialResponse?) {
        redialTimeOutBottomSheet = RedialTimeOutBottomSheet.newInstance()
        val args = Bundle()
        args.putSerializable("newRedialData", checkRedialResponse)
        redialTimeOutBottomSheet?.setArguments(args)
        if (redialTimeOutBottomSheet != null && !redialTimeOutBottomSheet!!.isAdded && !isFinishing) {
            try {
                redialTimeOutBottomSheet?.show(
                    supportFragmentManager,
                    "redialTimeOutBottomSheet"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Called when the timeout sheet is closed: it is dismissed if visible, the OutRedialDialog
     * type is hidden through the dialog event path, and a "fail" status is recorded;
     * isRedialActive false always yields Action "Cancel".
     */
    override fun multiRedialOutBottomSheetListener() {
        if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
            redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.OutRedialDialog))
        redialTimeEvent(false, false, "fail")
    }

    /**
     * Sends the redial request for the given call log and session; the answer arrives in
     * getMqRedialConsultationResponse or getMqRedialConsultationError with the same isRedial flag.
     */
    private fun callRedialApiMethod(callLogId: Int, callSessionId: Int, isRedial: Boolean) {
        if (AdviceUtils.isInternetConnected) {
            redialConsultationMultiQueueApiCall = RedialConsultationMultiQueueApiCall(
                this, this
            )
            redialConsultationMultiQueueApiCall?.redialConsultationMultiQueue(
                callLogId, callSessionId, isRedial
            )
            // The sheet is closed as soon as the request is sent, not when the answer comes.
            hideRedialDialog()
            // Seven seconds later, the active call/chat state is fetched again, so ROTG and
            // extension dialogs match whatever the redial produced; the response handler checks
            // isDestroyed before touching dialogs.
            Handler(Looper.getMainLooper()).postDelayed({ callActiveCallChatApi() }, 7000)
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Redial_Api_Call")
        } else {
            Toast.makeText(
                this@FreeFiveThankyouActivity,
                "Please check your internet connection.",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    /**
     * The dismiss runs only while the sheet is visible, but the RedialDialog type is hidden
     * through the dialog event path either way.
     */
    private fun hideRedialDialog() {
        if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
            redialBottomSheet!!.dismissAllowingStateLoss()
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.RedialDialog))
    }

    /**
     * A failed request sets Action from isRedial: true gives "Cancel" and false gives "Redialed",
     * both with Status "fail".
     */
    override fun getMqRedialConsultationError(message: String, isRedial: Boolean) {
        redialTimeEvent(true, isRedial, "fail")
    }

    override fun getMqRedialConsultationResponse(
        response: MultiQueueRedialConsultationResponse?,
        isRedial: Boolean
    ) {
        // A null response does nothing.
        if (response != null) {
            var success = false
            if (response.data != null && response.data.success != null) {
                val message = response.data.success.message
                // Any non-empty success message marks the user as queued and suppresses the "Call
                // not connected" toast below.
                if (message.isNotEmpty()) {
                    AdviceUtils.isUserInQueue = true
                    success = true
                }
            }
            if (response.data != null && response.data.response != null) {
                val redialConsultation = response.data.response.redialConsultation
                // redialConsultation true means the redial went through: the redialing dialog is
                // shown, the event is logged, and the method returns before the failure path.
                if (redialConsultation != null && redialConsultation) {
                    redialingDialog = RedialingDialog(
                        this,
                        response.data
                    )
                    redialingDialog!!.show()
                    AdviceUtils.isUserInQueue = true
                    SharedHelpers.logEvent(mFirebaseAnalytics, "redial_api_success")
                    redialTimeEvent(true, isRedial, "Success")
                    return
                }
                // Reached when redialConsultation is false or null; the failure is logged and
                // recorded even if a success message set the queue flag above. If data.response is
                // null, neither path runs.
                SharedHelpers.logEvent(mFirebaseAnalytics, "redial_api_failure")
                redialTimeEvent(true, isRedial, "fail")
                if (!success) {
                    Toast.makeText(this, "Call not connected", Toast.LENGTH_SHORT).show()

                }
            }
        }

    }

    /**
     * Parses ROTG Pusher payloads off the main thread. A try-and-buy extension trigger asks the
     * view model for a recharge pack; otherwise, an ROTG trigger opens a new alert on the UI
     * thread. Both need the screen in the foreground and an astrologer id. Parse failures are
     * swallowed with no change.
     */
    private fun newSetPusherRotgResponse(data: String) {
        GlobalScope.launch {
            CoroutineScope(Dispatchers.IO).launch {
                try {

                    val response =
                        Gson().fromJson(data, RechargeOnTheGoResponse::class.java)
                    if (response.isTnbExtActive && isOnActivity && response.astrologerLoginId != null) {
                        extensionViewModel.getRechargePackID(
                            response.callSessionId,
                            response.astrologerLoginId
                        )
                    } else if (response.isRotgActive && isOnActivity && response.astrologerLoginId != null) {
                        runOnUiThread {
                            // Closes a showing alert before replacing it, so this path never
                            // leaves two alerts open.
                            alertDialog?.takeIf { it.isShowing }?.dismiss()
                            alertDialog = ROTGAlertDialog(
                                this@FreeFiveThankyouActivity,
                                this@FreeFiveThankyouActivity
                            )
                            alertDialog?.astrologerLoginId = response.astrologerLoginId
                            if (alertDialog != null && !alertDialog!!.isShowing) {
                                alertDialog?.show()
                            }
                        }
                    }
                    // Independent of the branches above, dialogs whose feature the event reports
                    // as off are closed when their astrologer id matches; for example,
                    // isRotgActive false for astrologer 7 closes an alert tagged 7 but not one
                    // tagged 8.
                    withContext(Dispatchers.Main) {
                        if (!response.isTnbExtActive && extensionDialog != null && extensionDialog!!.isShowing && extensionDialog!!.astrologerLoginId != null &&
                            response.astrologerLoginId != null && extensionDialog!!.astrologerLoginId!!
                                .toInt() ==
                            response.astrologerLoginId.toInt()
                        ) {
                            extensionDialog?.dismiss()
                        }
                        // Unlike the extension check, this one does not require the alert to be
                        // showing.
                        if (!response.isRotgActive && alertDialog != null && alertDialog!!.astrologerLoginId != null &&
                            response.astrologerLoginId != null && alertDialog!!.astrologerLoginId!!.toInt() ==
                            response.astrologerLoginId.toInt()
                        ) {
                            alertDialog?.dismiss()

                        }

                    }
                } catch (_: Exception) {

                }


            }
        }


    }


    /**
     * The confirmation result is not used; the contact row was already hidden before the request
     * was sent.
     */
    override fun addOrUpdateDIDUserResponse(
        addOrUpdateDIDUserResponse: AddorUpdateDIDUserResponse?,
        message: String?
    ) {

    }

    /**
     * Decides whether to offer the save-contact row: an earlier response with an unchanged number
     * hides it, and any other combination, including nulls, shows it and stores the numbers. For
     * example, responded true and changed null hides it, while responded true and changed true
     * shows it.
     */
    override fun getPopUpForDIDUserConfirmationResponse(
        response: GetPopUpForDIDUserConfirmationResponse?,
        message: String?
    ) {
        if (response != null && response.data != null) {
            val isAlreadyResponded = response.data.isAlreadyResponded
            val isDidNumberChanged = response.data.isDidNumberChanged
            if ((isAlreadyResponded == true && isDidNumberChanged != true)) {
                binding.contactLayout.visibility = View.GONE
            } else {
                binding.contactLayout.visibility = View.VISIBLE
                contactsList = response.data.didNumber
            }
        } else
            binding.contactLayout.visibility = View.GONE
    }

    /**
     * Handles a click on the contact row: with WRITE_CONTACTS granted it opens the insert screen;
     * otherwise it requests both contact permissions, and onRequestPermissionsResult continues.
     */
    private fun onContactButtonClick(view: View) {
        if (checkPermission()) {
            readContacts()
        } else {
            requestPermission()
        }
    }


    /**
     * Checks WRITE_CONTACTS alone; requestPermission asks for it together with READ_CONTACTS.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Opens the system insert-contact screen, prefilled with the fixed name and only the first DID
     * number; does nothing while the list is null or empty. Any exception is caught without a
     * message.
     */
    private fun readContacts() {
        try {
            if (contactsList != null && contactsList!!.isNotEmpty()) {
                mFirebaseAnalytics.a(Bundle(), "did_contact_save_click")
                val intent =
                    Intent(Intent.ACTION_INSERT)
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE)
                intent.putExtra(ContactsContract.Intents.Insert.NAME, "Starconsult")
                intent.putExtra(
                    ContactsContract.Intents.Insert.PHONE,
                    contactsList?.get(0)
                )
                // The result returns to onActivityResult under REQUEST_CONTACT_PICKER.
                startActivityForResult(
                    intent, REQUEST_CONTACT_PICKER
                )
            }
        } catch (e: Exception) {
        }

    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is not read; instead, the contacts provider is queried for the fixed
        // name, so a contact saved on the insert screen, or one already existing under that name,
        // counts as saved.
        if (requestCode == REQUEST_CONTACT_PICKER) {
            if (isContactPresent("Starconsult")) {
                // Next, all DID numbers are written under a new raw contact with the same name,
                // the row is hidden, and the server is told the user confirmed.
                insertContactWithMultipleNumbers(contactsList)
                binding.contactLayout.visibility = View.GONE
                AddOrUpdateDIDUserConfirmationApiCall(baseContext, this).addOrUpdateDIDUserConfirmation(
                    AddOrUpdateDIDUserRequestBody(true)
                )

            } else {
                // No contact has that name, so the row stays visible for another try.
                binding.contactLayout.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Matches DISPLAY_NAME exactly through a bound selection argument; a null cursor gives false,
     * and use closes the cursor after counting.
     */
    private fun isContactPresent(contactName: String): Boolean {
        val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)
        val selection = ContactsContract.Contacts.DISPLAY_NAME + " = ?"
        val selectionArgs = arrayOf(contactName)

        val cursor: Cursor? = baseContext!!.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use {
            val count = it.count
            return count > 0
        }

        return false
    }


    /**
     * Writes one raw contact in a single applyBatch: the raw contact row, a structured name row,
     * then one mobile phone row per number. A null list writes nothing; failures are printed and
     * not reported to the caller.
     */
    private fun insertContactWithMultipleNumbers(phoneNumbers: List<String>?) {
        if (phoneNumbers != null) {
            try {
                val values = ArrayList<ContentProviderOperation>()
                values.add(
                    ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .build()
                )
                values.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(
                            ContactsContract.Data.RAW_CONTACT_ID, 0
                        )
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            "Starconsult"
                        )
                        .build()
                )
                // For example, two numbers give four operations: the raw contact, the name and two
                // phone rows.
                for (e in phoneNumbers) {
                    values.add(
                        ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(
                                ContactsContract.Data.RAW_CONTACT_ID, 0
                            )
                            .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.NUMBER, e
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                            )
                            .build()
                    )
                }
                baseContext.contentResolver.applyBatch(
                    ContactsContract.AUTHORITY, values
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the whole custom toast row when its thumbnail is tapped.
     */
    private fun hideToastOnClick(binding: ThumbnailRowBinding, root: View) {
        binding.rootLayout.visibility = View.GONE

    }


    /**
     * Also reached when the countdown ends and from the toolbar home button. Cancelling the timer
     * first stops further ticks on the closing screen. When the screen was opened from the free
     * consultation flow, MainActivity is brought back with CLEAR_TOP; in every case this screen
     * finishes.
     */
    override fun onBackPressed() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        if (intentFrom != null && intentFrom.equals("FreeFiveConsult", ignoreCase = true)) {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )


        }
        finish()
    }

    /**
     * The setup order matters: EventBus and the connectivity receiver are registered first, extras
     * are read, the view model is wired before the first active call/chat request, the timer
     * length is set before the timer starts, and Pusher channels are subscribed last.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FreeFiveThankyouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cleverTap = s_2.f(this)
        EventBus.getDefault().register(this)
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Unregistered in onDestroy; the receiver keeps the shared connectivity flag current while
        // the screen is open.
        registerReceiver(mChangeConnectionReceiver, filter)

        try {
            mFirebaseAnalytics.a(Bundle(), "free_thanks_screen")
            InstabugFacade.logUserEvent("call_initiate")
            // A missing AstroDetail leaves the generic message below, and a missing "from" extra
            // means back only finishes this screen.
            mAstroDetail = intent.getParcelableExtra("AstroDetail")
            if (intent.getStringExtra("from") != null) {
                intentFrom = intent.getStringExtra("from")
            }
        } catch (e: NullPointerException) {
            SharedHelpers.recordNullPointer(e)
        }

        // Must come before callActiveCallChatApi, whose response handler calls extensionViewModel.
        setUpExtension()
        callActiveCallChatApi()
        PreferenceUtils.loadPreferenceKeys(this)
        // Fonts are loaded from the app's assets by file name; createFromAsset throws if the file
        // is missing.
        val myTypeface = Typeface.createFromAsset(assets, "OPEN-SANS-SEMI-BOLD.TTF")
        val mDescriptionTypeface = Typeface.createFromAsset(assets, "OPEN-SANS-REGULAR.TTF")
        setSupportActionBar(binding.toolbarBinding.secondaryToolbar)
        binding.headingText.typeface = myTypeface
        binding.messageText.typeface = myTypeface
        binding.bodyText.typeface = mDescriptionTypeface
        binding.timerText.typeface = myTypeface
        binding.toolbarBinding.subtitleView.text = "Connecting the call"
        binding.toolbarBinding.subtitleView.typeface = myTypeface
        if (mAstroDetail != null) {
            // The name is "first last", with either part left out when null; for example, first
            // "A" and last null gives "A " with a trailing space.
            val astroName = StringBuilder()
            if (mAstroDetail?.firstName != null) {
                astroName.append(mAstroDetail?.firstName).append(" ")
            }
            if (mAstroDetail?.lastName != null) {
                astroName.append(mAstroDetail?.lastName)
            }

            // Puts the name on a new line in a colored font tag; legacy HTML mode parses the br
            // and font tags.
            val finalString = HtmlCompat.fromHtml(
                ("You will receive a call from the astrologer <br><font color=#FFCB00>$astroName</font>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.messageText.text = finalString
        } else {
            binding.messageText.text = "You will receive a call from the astrologer"
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Clicks on the contact row go through onContactButtonClick.
        val clickDispatcher = View.OnClickListener { onContactButtonClick(it) }
        binding.contactLayout.setOnClickListener(clickDispatcher)
        binding.toolbarBinding.secondaryToolbar.inflateMenu(R.menu.main)

        // setTimer has to run first, or the countdown would start from 0 ms.
        setTimer()
        startTimer()
        // The DID popup request answers in getPopUpForDIDUserConfirmationResponse, which shows or
        // hides the contact row.
        GetPopUpForDIDUserConfirmationApiCall(baseContext, this).getPopUpForDIDUserConfirmationApiCall()
        setPusherForAstrologer()

    }

    private fun setUpExtension() {
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        extensionViewModel = ViewModelProvider(this)[ExtensionViewModel::class]
        extensionViewModel.progress.observe(this) { isLoading: Boolean ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Errors go into the extension dialog while it is showing, otherwise into a snackbar; the
        // dialog path needs a non-null message.
        extensionViewModel.errorMessage.observe(this) { message: String? ->
            if (extensionDialog != null && extensionDialog!!.isShowing) {
                extensionDialog!!.showErrorMessage(message!!)
            } else {
                UiHelper.showStyledSnackbar(binding.root, message, Snackbar.LENGTH_SHORT, false)
            }
        }
        // A recharge pack replaces every other dialog on screen with a fresh extension dialog. The
        // pair's first value is the astrologer login id, stored on the dialog for later matching;
        // the second carries the header, message, remaining duration and call session id.
        extensionViewModel.rechargePackResponse.observe(
            this
        ) { pair ->
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
            if (openSettingDialog != null && openSettingDialog!!.isShowing) {
                openSettingDialog!!.dismiss()
            }
            if (redialingDialog != null && redialingDialog!!.isShowing) {
                redialingDialog!!.dismiss()
            }
            if (redialBottomSheet != null && redialBottomSheet!!.dialog != null && redialBottomSheet!!.dialog!!.isShowing) {
                redialBottomSheet!!.dialog!!.dismiss()
            }
            if (extensionDialog != null) {
                extensionDialog!!.dismiss()
            }
            // The remaining duration defaults to 0 seconds when missing.
            val remainingSeconds: Int =
                if (pair.second.remainingDuration != null) pair.second.remainingDuration!!.toInt() else 0
            // The extension button asks the view model to extend the try-and-buy session; nothing
            // happens without a session id.
            val listener = View.OnClickListener { v: View? ->
                val sessionId = pair.second.callSessionId
                if (sessionId != null) extensionViewModel.extendTryAndBuyChat(
                    sessionId.toInt()
                )
            }
            extensionDialog = ExtensionDialog(
                this,
                pair.second.extentionHeader,
                pair.second.extentionMessage,
                remainingSeconds,
                listener
            )
            extensionDialog?.astrologerLoginId = pair.first
            extensionDialog?.show()
        }
        // A successful extension closes the dialog; the "Call Extended" toast is shown on every
        // emission.
        extensionViewModel.extendDurationResponse.observe(this) { success: Boolean ->
            if (success) {
                if (extensionDialog != null) extensionDialog!!.dismiss()
            }
            showTryBuySuccessCustomToast()
        }
    }

    /**
     * 3 * 60 * 1000 = 180000 ms, which is three minutes.
     */
    private fun setTimer() {
        totalTimeCountInMilliseconds = 3 * 60 * 1000.toLong()
    }


    /**
     * Builds a custom toast view from the thumbnail row layout, with a badge icon, a green "Call
     * Extended" subtitle and a continue message, shown for Toast.LENGTH_LONG. Exceptions while
     * inflating or showing are dropped.
     */
    private fun showTryBuySuccessCustomToast() {
        try {
            val binding = ThumbnailRowBinding.inflate(LayoutInflater.from(this))

            binding.thumbnailImage.setOnClickListener {
                hideToastOnClick(binding, it)
            }

            val root = binding.rootLayout
            val textView = binding.subtitleText

            binding.badgeImage.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_callserviceicon1)
            )
            textView.text ="Call Extended"
            textView.setTextColor(
                ContextCompat.getColor(this, R.color.green_color)
            )
            root.background=ContextCompat.getDrawable(this, R.drawable.background_astrologer_thankyou_message)
            binding.titleText.text = "Great! You can continue your call."
            val toast = Toast(this)
            toast.setDuration(Toast.LENGTH_LONG)
            toast.setView(root)
            toast.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Clearing the flag stops the Pusher ROTG handler from opening dialogs while the screen is in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        isOnActivity = false
    }


    /**
     * Ticks every 1000 ms and shows mm:ss, zero-padded with Locale.ENGLISH so the digits stay
     * ASCII. For example, 125400 ms left gives 125 s, which is minute 2 and seconds 5, shown as
     * "02:05".
     */
    private fun startTimer() {
        countDownTimer = object : CountDownTimer(totalTimeCountInMilliseconds, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(leftTimeInMilliseconds: Long) {
                val seconds: Long = leftTimeInMilliseconds / 1000
                val minute = (seconds / 60)
                val seconds2: Long = (seconds % 60)
                binding.timerText.text =
                    "${String.format(Locale.ENGLISH, "%02d", minute)}:${
                        String.format(
                            Locale.ENGLISH, "%02d", seconds2
                        )
                    }"

            }

            // At zero, the text changes to "Time up!" and the back path runs, which finishes the
            // screen.
            override fun onFinish() {
                binding.timerText.text = "Time up!"
                countDownTimer!!.cancel()
                onBackPressed()
            }
        }.start()

    }

    /**
     * Refreshes connectivity in case it changed while paused, and allows Pusher-driven dialogs
     * again.
     */
    override fun onResume() {
        super.onResume()
        AdviceUtils.isInternetConnected = NetworkUtils.isNetworkAvailable(this)
        isOnActivity = true
    }

    /**
     * Undoes onCreate's registrations; unregisterReceiver needs the receiver to still be
     * registered, and onCreate always registers it.
     */
    override fun onDestroy() {
        if (extensionDialog != null && extensionDialog!!.isShowing) extensionDialog!!.dismiss()
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(mChangeConnectionReceiver)
        super.onDestroy()
    }

    /**
     * Builds the redial event attributes: Action is "Redialed" only when the redial was active and
     * not cancelled, otherwise "Cancel", and Status is passed through. For example, (true, false,
     * "fail") gives Action "Redialed" and Status "fail".
     */
    private fun redialTimeEvent(isRedialActive: Boolean, isCancel: Boolean, status: String) {
        val attributes: MutableMap<String, Any> = HashMap()
        if (isRedialActive) {
            if (isCancel) {
                attributes["Action"] = "Cancel"
            } else {
                attributes["Action"] = "Redialed"
            }
        } else {
            attributes["Action"] = "Cancel"
        }
        attributes["Status"] = status
        // Needs the field that onCreate assigns, so it may only run after onCreate.
        cleverTap!!.o("initiateRedialCalls", attributes)
    }

    /**
     * The toolbar home arrow takes the same path as back, including the timer cancel and the
     * return to MainActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission request uses the same code as the insert screen.
        if (requestCode == REQUEST_CONTACT_PICKER) {
            // Index 0 is WRITE_CONTACTS, the first permission requested, so the contact flow goes
            // ahead even if READ_CONTACTS alone is denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readContacts()
            } else {
                // The first denial shows a toast and records that it happened; every later denial
                // opens a dialog pointing to the app settings, with " Contacts" appended to its
                // message.
                if (!AppPreferences.isPermissionContacts(baseContext)) {
                    Toast.makeText(baseContext, "Permission Denied!", Toast.LENGTH_SHORT).show()
                    AppPreferences.setPermissionContacts(baseContext)
                } else {
                    settingDialog(" Contacts")
                }
            }
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS
            ),
            REQUEST_CONTACT_PICKER
        )
    }

    /**
     * Kept in openSettingDialog so the recharge pack observer can close it.
     */
    private fun settingDialog(permission: String) {
        openSettingDialog = OpenSettingDialog(
            this,
            resources.getString(R.string.permission_header),
            resources.getString(R.string.permission_message) + permission,
            resources.getString(R.string.Cancel_permission),
            resources.getString(R.string.Settings_permission)
        )
        openSettingDialog!!.show()
    }

    companion object {
        // Pusher events' main-thread steps, as DialogActionRunnable runs them: the ROTG alert opens, the redial data is read.
        @JvmStatic
        fun showRotgAlertDialog(activity: FreeFiveThankyouActivity, response: RechargeOnTheGoResponse) {
            activity.alertDialog = ROTGAlertDialog(activity, activity)
            activity.alertDialog?.astrologerLoginId = response.astrologerLoginId
            if (activity.alertDialog != null && !activity.alertDialog!!.isShowing) {
                activity.alertDialog?.show()
            }
        }

        @JvmStatic
        fun handleRedialConsultationData(data: String, activity: FreeFiveThankyouActivity) {
            // Runs the parse and dialog steps on the caller's thread, unlike the private path,
            // which posts to the UI thread first.
            activity.handleRedialConsultationData(data)
        }

        /** The contact button the click dispatcher forwards: contacts are read, or the permission asked for. */
        @JvmStatic
        fun onContactButtonClick(activity: FreeFiveThankyouActivity, view: View) {
            activity.onContactButtonClick(view)
        }

        /** The close icon of the call-extended toast row, for the click dispatcher (no screen instance). */
        fun hideToastOnClick(binding: ThumbnailRowBinding, root: View) {
            // Has the same effect as the instance hideToastOnClick: the toast row is set to GONE.
            binding.rootLayout.visibility = View.GONE
        }
    }
}
