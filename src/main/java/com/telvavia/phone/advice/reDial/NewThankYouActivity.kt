/*
 * Keeps the user on a waiting screen after a consultation join, running a countdown and reacting
 * to server events until it closes. onCreate reads the extras, sets up the ExtensionViewModel
 * observers, asks for the active call, starts the countdown, asks whether to offer the
 * save-contact card, and calls subscribePusherChannel for a per-user redial channel. Events reach
 * getPusherEventResponse through EventBus. Recharge events either show a ROTGAlertDialog or
 * request a recharge pack through the view model, and redial events open one of two bottom sheets
 * whose choices call the redial API. The dialog and sheet fields are shared with the companion
 * handlers, which close the other dialogs before showing a new ExtensionDialog.
 */
package com.telvavia.phone.advice.reDial

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.binding.IconTextBinding
import app.binding.NewThankYouBinding
import app.binding.ThumbnailRowBinding
import app.preferences.AppPreferences
import app.pusher.DialogPusherEventData
import app.pusher.PusherEventData
import app.strings.AppUtils as NetworkUtils
import app.ui.callbacks.DialogClickListener

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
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
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable as DelayedAction
import com.telvavia.phone.advice.liveShow.adapter.AdapterClickListener
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses.DataResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.RedialConsultationMultiQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.panchang.fragments.DispatchRunnable
import com.telvavia.phone.advice.ratingReview.ReviewClickListener
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.DialogType
import com.telvavia.phone.advice.utils.UiHelper

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * Waiting screen after a consultation was joined with redial allowed. Extras: "AstroDetail" (the
 * astrologer), "redialTimeNew" (the join response, whose redialWaitTime in seconds runs the
 * countdown), "joinTitleMessage" (heading) and optional "from". Launched for a result: the caller
 * reloads its list when this screen closes, and it always closes with RESULT_OK.
 */
@AndroidEntryPoint
class NewThankYouActivity : Hilt_NewThankYouActivity(), AddOrUpdateDIDUserInterface,
    GetPopUpForDIDUserConfirmationInterface, ActiveCallChatInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MqRedialConsultationInterface {
    /**
     * One request code serves both the contact permission request and the contact insert screen,
     * so both results are matched against it.
     */
    private val REQUEST_CONTACT_PICKER = 1002
    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }
    private lateinit var binding: NewThankYouBinding
    internal lateinit var extensionViewModel: ExtensionViewModel
    private var intentFrom: String? = null
    /**
     * Both fields come from the launch extras and stay null if the caller sent none. initView and
     * startTimer then fall back to default texts and the default wait.
     */
    private var mAstroDetail: Mainlist? = null
    private var mRedialTime: DataResponse? = null
    /**
     * These are the DID numbers from the confirmation answer. The first number prefills the insert
     * screen, and all of them are written once the contact exists.
     */
    private var contactsList: List<String>? = null
    /**
     * Kept so that back and onDestroy can cancel the countdown before its finish step fires.
     */
    private var countDownTimer: CountDownTimer? = null
    private var redialingDialog: RedialingDialog? = null
    /**
     * The recharge alert currently on screen. Its astrologerLoginId lets a later event that ends
     * recharge close only the alert of the matching astrologer.
     */
    internal var alertDialog: ROTGAlertDialog? = null
    /**
     * The recharge-pack dialog currently on screen, matched by astrologerLoginId in the same way
     * as alertDialog.
     */
    internal var extensionDialog: ExtensionDialog? = null
    /**
     * Reused across redial events: a new event replaces its arguments rather than creating another
     * sheet.
     */
    private var redialBottomSheet: RedialBottomSheet? = null
    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    private var redialConsultationMultiQueueApiCall: RedialConsultationMultiQueueApiCall? = null
    /**
     * True between onResume and onPause; recharge pusher events open dialogs only then.
     */
    internal var isOnActivity = false

    /**
     * Refreshes the shared AdviceUtils.isInternetConnected flag on each connectivity broadcast.
     * callRedialApiMethod reads that flag before sending a request.
     */
    private val mChangeConnectionReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                AdviceUtils.isInternetConnected = NetworkUtils.isNetworkAvailable(this@NewThankYouActivity)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewThankYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers with EventBus before any request is sent; onDestroy unregisters it together
        // with the receiver.
        EventBus.getDefault().register(this)
        registerReceiver(mChangeConnectionReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        mFirebaseAnalytics.a(Bundle(), "redial_thanks_screen")
        intentFrom = intent.getStringExtra("from")
        mAstroDetail = intent.getParcelableExtra("AstroDetail")
        // as? leaves mRedialTime null when the extra is missing or of another type, and the
        // countdown then uses its default.
        mRedialTime = intent.getSerializableExtra("redialTimeNew") as? DataResponse

        // The view model is set up before the active-call request, whose answer uses it.
        setUpExtension()
        callActiveCallChatApi()
        initView()
        // For example, a redialWaitTime of 90 counts down from 01:30, while null or 0 counts down
        // from 03:00.
        startTimer(mRedialTime?.redialWaitTime ?: 0)
        // The answer arrives in getPopUpForDIDUserConfirmationResponse, which decides whether the
        // save-contact card is shown.
        GetPopUpForDIDUserConfirmationApiCall(baseContext, this).getPopUpForDIDUserConfirmationApiCall()
        setPusherConnection()
        val userId = AppPreferences.getuserLoginId(this)
        // The channel is set up only for a logged-in user with a token. The name carries the user
        // id, so user 42 uses RedialConsultation-42. Its events are tagged NewUserRedial, which
        // getPusherEventResponse routes to the redial sheets.
        if (AppPreferences.getRealToken(this) != null && !userId.isNullOrEmpty()) {
            val channel = "RedialConsultation-$userId"
            unSubscribeChannel(channel)
            subscribePusherChannel(AdviceEventType.NewUserRedial, channel, "RedialConsultationTrigger")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setSupportActionBar(binding.toolbarLayout.secondaryToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.subtitleView.text = "Connecting the call"
        val title = intent.getStringExtra("joinTitleMessage")
        binding.headingText.text = if (!title.isNullOrEmpty()) title else "Thank you"
        // Only the name parts that exist are joined. A first name alone gives that name with no
        // trailing space, and with neither part the sentence without a name is shown.
        val astroName = listOfNotNull(mAstroDetail?.firstName, mAstroDetail?.lastName).joinToString(" ")
        // Legacy HTML mode renders the <br> as a line break and the font tag as a coloured name.
        binding.messageText.text = if (astroName.isNotEmpty()) HtmlCompat.fromHtml(
            "You will receive a call from the astrologer <br><font color=#FFCB00>$astroName</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ) else "You will receive a call from the astrologer"
        val redialMessage = mRedialTime?.redialMessage
        binding.redialMessageText.visibility = if (redialMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.redialMessageText.text = redialMessage ?: ""
        binding.contactLayout.setOnClickListener(ReviewClickListener(this, 2))
        binding.okButton.setOnClickListener(ReviewClickListener(this, 2))
    }

    private fun setUpExtension() {
        // The provider is scoped to this activity, so the same view model and its LiveData survive
        // a configuration change.
        extensionViewModel = ViewModelProvider(this)[ExtensionViewModel::class.java]
        // All four streams are observed with the activity as lifecycle owner, so delivery pauses
        // while it is stopped and ends when it is destroyed.
        extensionViewModel.progress.observe(this, ThankYouObserver(this, 0))
        extensionViewModel.errorMessage.observe(this, ThankYouObserver(this, 1))
        extensionViewModel.rechargePackResponse.observe(this, ThankYouObserver(this, 2))
        extensionViewModel.extendDurationResponse.observe(this, ThankYouObserver(this, 3))
    }

    /**
     * Counts down the redial wait; a wait of 0 or less counts the default three minutes. At zero
     * the screen closes through finishFlow.
     */
    private fun startTimer(waitSeconds: Int) {
        // For example, waitSeconds 45 gives 45,000 ms, and 0 or a negative value gives 180,000 ms.
        val total = (if (waitSeconds > 0) waitSeconds.toLong() else 180L) * 1000L
        countDownTimer = object : CountDownTimer(total, 1000) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                // Integer division truncates, so 125,400 ms left becomes 125 s, shown as 02:05.
                // Locale.ENGLISH keeps the digits ASCII.
                val seconds = leftTimeInMilliseconds / 1000
                binding.timerText.text = String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.timerText.text = "Time up!"
                // Posting to the main looper defers the next step until after onFinish has
                // returned.
                Handler(Looper.getMainLooper()).post(DelayedAction(this@NewThankYouActivity, 9))
            }
        }.start()
    }

    private fun callActiveCallChatApi() {
        // Without a stored login id, no request is sent and no answer follows.
        val userId = AppPreferences.getuserLoginId(baseContext)
        if (!userId.isNullOrEmpty()) {
            ActiveCallChatApiCall(baseContext, this).getActiveCallChat(userId.toInt())
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Active_CallChat_Api_Call")
        }
    }

    override fun getActiveCallChatError(message: String?) {
        // Empty messages are dropped; others are shown on the UI thread.
        if (!message.isNullOrEmpty()) runOnUiThread(ThankYouRunnable(this, message, 0))
    }

    override fun getActiveCallChatResponse(activeCallChatResponse: ActiveCallChatResponse?) {
        // Answers that arrive after the screen has started closing are ignored.
        if (isDestroyed || isFinishing) return
        val response = activeCallChatResponse?.data?.response
        // No response means no active call, so the shared queue flag is cleared together with
        // AdviceUtils.itemSet.
        if (response == null) {
            AdviceUtils.isUserInQueue = false
            AdviceUtils.itemSet.clear()
            return
        }
        AdviceUtils.isUserInQueue = response.isUserInQueue
        // Only an active call summary leads to the session channel. For example, session 812 gives
        // CallSession-812, whose events are tagged RechargeOnTheGo and handled by handleRotgData.
        if (response.activeCallSummary != null) {
            val channel = "CallSession-${response.callSessionId.toInt()}"
            unSubscribeChannel(channel)
            subscribePusherChannel(AdviceEventType.RechargeOnTheGo, channel, "RotgTriggered")
            AppPreferences.setCallSessionId(response.callSessionId.toInt(), baseContext)
            // ROTG takes priority over try-and-buy here, and each needs a known astrologer login
            // id.
            if (response.isRotgActive && response.astrologerLoginId != null) {
                showRotgAlert(response.astrologerLoginId.toInt())
            } else if (response.isTnbActive && response.astrologerLoginId != null) {
                extensionViewModel.getRechargePackID(response.callSessionId.toInt(), response.astrologerLoginId.toInt())
            }
        }
    }

    private fun showRotgAlert(astrologerLoginId: Int) {
        // A redialing dialog and any earlier alert are closed, so only the new alert shows.
        if (redialingDialog != null && redialingDialog!!.isShowing) redialingDialog!!.dismiss()
        alertDialog?.takeIf { it.isShowing }?.dismiss()
        alertDialog = ROTGAlertDialog(this, this)
        alertDialog?.astrologerLoginId = astrologerLoginId
        // The alert is built but not shown once the screen is finishing.
        if (!isFinishing) alertDialog?.show()
    }

    @Subscribe
    fun getPusherEventResponse(pusherEvent: PusherEventData) {
        val data = pusherEvent.data
        if (pusherEvent.pusherType == AdviceEventType.RechargeOnTheGo) {
            handleRotgData(data)
        } else if (pusherEvent.pusherType == AdviceEventType.NewUserRedial) {
            runOnUiThread {
                // Malformed JSON is dropped, and no sheet is shown.
                try {
                    showRedialSheet(Gson().fromJson(data, MultiQueueRedialResponse::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Recharge events open dialogs only while the screen is in front; a parse failure drops the
     * event.
     */
    private fun handleRotgData(data: String) {
        try {
            val response = Gson().fromJson(data, RechargeOnTheGoResponse::class.java)
            // Events without an astrologer login id are dropped before any UI work.
            val astrologerLoginId = response.astrologerLoginId ?: return
            runOnUiThread {
                // Extension takes priority over ROTG when both are active. Neither opens while the
                // screen is paused, but the dismiss checks below still run then.
                if (response.isTnbExtActive && isOnActivity) {
                    extensionViewModel.getRechargePackID(response.callSessionId, astrologerLoginId)
                } else if (response.isRotgActive && isOnActivity) {
                    showRotgAlert(astrologerLoginId)
                }
                // A dialog closes only when its feature became inactive and it belongs to the same
                // astrologer, so an event for another astrologer leaves it open.
                if (!response.isTnbExtActive && extensionDialog?.astrologerLoginId == astrologerLoginId) {
                    extensionDialog?.dismiss()
                }
                if (!response.isRotgActive && alertDialog?.astrologerLoginId == astrologerLoginId) {
                    alertDialog?.dismiss()
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun showRedialSheet(response: MultiQueueRedialResponse?) {
        // Recharge dialogs are closed before the redial flow, even when the event is then dropped.
        extensionDialog?.dismiss()
        alertDialog?.dismiss()
        // A call log id or session id of 0 means there is no call to redial, so no sheet opens.
        if (response == null || response.callLogId == 0 || response.callSessionId == 0) return
        val args = Bundle()
        args.putSerializable("newRedialData", response)
        // A wait that parses to more than zero seconds opens the redial sheet; otherwise the
        // time-out sheet opens directly.
        if (AdviceUtils.parseDurationSeconds(response.redialWaitingTime) > 0) {
            if (redialBottomSheet == null) redialBottomSheet = RedialBottomSheet.newInstance()
            redialBottomSheet?.arguments = args
            // While the reused sheet is still added, show is skipped and only its arguments
            // change.
            if (!redialBottomSheet!!.isAdded && !isFinishing) {
                redialBottomSheet?.show(supportFragmentManager, "redialBottomSheet")
            }
        } else {
            showRedialOutSheet(response)
        }
    }

    private fun showRedialOutSheet(response: MultiQueueRedialResponse?) {
        // A fresh time-out sheet is created for each call.
        redialTimeOutBottomSheet = RedialTimeOutBottomSheet.newInstance()
        val args = Bundle()
        args.putSerializable("newRedialData", response)
        redialTimeOutBottomSheet?.arguments = args
        if (!redialTimeOutBottomSheet!!.isAdded && !isFinishing) {
            redialTimeOutBottomSheet?.show(supportFragmentManager, "redialTimeOutBottomSheet")
        }
    }

    /**
     * 0 closes the sheet, 1 and 2 call the redial API with isRedial true and false, 3 swaps to the
     * time-out sheet.
     */
    override fun multiRedialBottomSheetListener(pos: Int, loginId: Int, multiQueueRedialResponse: MultiQueueRedialResponse?) {
        when (pos) {
            0 -> hideRedialDialog()
            // A missing response sends ids of 0. Choice 1 requests a redial, and choice 2 sends
            // the same request with isRedial false.
            1, 2 -> callRedialApiMethod(
                multiQueueRedialResponse?.callLogId ?: 0,
                multiQueueRedialResponse?.callSessionId ?: 0, pos == 1
            )
            3 -> {
                hideRedialDialog()
                if (multiQueueRedialResponse != null) showRedialOutSheet(multiQueueRedialResponse)
            }
        }
    }

    override fun multiRedialOutBottomSheetListener() {
        // The sheet is dismissed only when visible, allowing state loss so it also works after
        // state was saved.
        if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
            redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.OutRedialDialog))
    }

    private fun hideRedialDialog() {
        if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
            redialBottomSheet!!.dismissAllowingStateLoss()
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.RedialDialog))
    }

    private fun callRedialApiMethod(callLogId: Int, callSessionId: Int, isRedial: Boolean) {
        // The flag comes from the connectivity receiver and onResume. When offline, no request is
        // sent and the redial sheet stays open.
        if (!AdviceUtils.isInternetConnected) {
            runOnUiThread(ThankYouRunnable(this, "Please check your internet connection.", 1))
            return
        }
        redialConsultationMultiQueueApiCall = RedialConsultationMultiQueueApiCall(this, this)
        redialConsultationMultiQueueApiCall?.redialConsultationMultiQueue(callLogId, callSessionId, isRedial)
        // The sheet closes as soon as the request is sent, before its answer arrives.
        hideRedialDialog()
        // The active call is queried again later to pick up the session the redial produced.
        Handler(Looper.getMainLooper()).postDelayed({ callActiveCallChatApi() }, 7000)
        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Redial_Api_Call")
    }

    override fun getMqRedialConsultationError(errorMsg: String?, isFromResume: Boolean?) {
        // A null error message is replaced by "Call not connected".
        runOnUiThread(ThankYouRunnable(this, errorMsg ?: "Call not connected", 1))
    }

    override fun getMqRedialConsultationResponse(
        redialConsultationResponse: MultiQueueRedialConsultationResponse?,
        isFromResume: Boolean?
    ) {
        val data = redialConsultationResponse?.data ?: return
        // A success message alone marks the user as queued, even without a redial.
        if (!data.success?.message.isNullOrEmpty()) AdviceUtils.isUserInQueue = true
        // Only a confirmed redialConsultation opens the redialing dialog. A response without it
        // logs a failure, and shows "Call not connected" only when no success message came with
        // it.
        if (data.response?.redialConsultation == true) {
            redialingDialog = RedialingDialog(this, data)
            redialingDialog!!.show()
            AdviceUtils.isUserInQueue = true
            SharedHelpers.logEvent(mFirebaseAnalytics, "redial_api_success")
        } else if (data.response != null) {
            SharedHelpers.logEvent(mFirebaseAnalytics, "redial_api_failure")
            if (data.success?.message.isNullOrEmpty()) {
                runOnUiThread(ThankYouRunnable(this, "Call not connected", 1))
            }
        }
    }

    override fun addOrUpdateDIDUserResponse(addOrUpdateDIDUserResponse: AddorUpdateDIDUserResponse?, message: String?) {
    }

    /**
     * The save-contact card shows unless the user already answered and the number did not change.
     */
    override fun getPopUpForDIDUserConfirmationResponse(
        getPopUpForDIDUserConfirmationResponse: GetPopUpForDIDUserConfirmationResponse?,
        message: String?
    ) {
        val data = getPopUpForDIDUserConfirmationResponse?.data
        // Null flags count as not answered and not changed. So isAlreadyResponded null shows the
        // card, while true with isDidNumberChanged null hides it.
        if (data == null || (data.isAlreadyResponded == true && data.isDidNumberChanged != true)) {
            binding.contactLayout.visibility = View.GONE
        } else {
            binding.contactLayout.visibility = View.VISIBLE
            // The numbers may be null or empty, in which case the card still shows but tapping it
            // does nothing.
            contactsList = data.didNumber
        }
    }

    private fun onContactButtonClick() {
        // Only WRITE_CONTACTS is checked, but READ_CONTACTS is requested with it because
        // isContactPresent later queries the contacts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            readContacts()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS),
                REQUEST_CONTACT_PICKER
            )
        }
    }

    private fun readContacts() {
        val numbers = contactsList
        // Without numbers, the flow stops before the analytics event and the insert screen.
        if (numbers.isNullOrEmpty()) return
        mFirebaseAnalytics.a(Bundle(), "did_contact_save_click")
        // ACTION_INSERT opens the system contact editor, prefilled with the fixed name and the
        // first number.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE)
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "Starconsult")
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, numbers[0])
        try {
            // Launched for a result so onActivityResult can check for the contact afterwards. If
            // no activity handles the intent, the exception is swallowed and nothing opens.
            startActivityForResult(intent, REQUEST_CONTACT_PICKER)
        } catch (_: Exception) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CONTACT_PICKER) {
            // Only the first result is checked, which is WRITE_CONTACTS in the order requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readContacts()
            } else {
                Toast.makeText(baseContext, "Permission Denied!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Success is judged by whether the contact now exists: then every number is added, the card is
     * hidden, the confirmation is sent and, 3 s later, the saved toast is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CONTACT_PICKER) return
        if (isContactPresent("Starconsult")) {
            // Adds a new raw contact under the same name holding every number. For example, three
            // DID numbers become three mobile rows.
            insertContactNumbers(contactsList)
            binding.contactLayout.visibility = View.GONE
            AddOrUpdateDIDUserConfirmationApiCall(baseContext, this)
                .addOrUpdateDIDUserConfirmation(AddOrUpdateDIDUserRequestBody(true))
            val toastBinding = IconTextBinding.inflate(layoutInflater)
            // The toast layout is inflated now and handed to the step that runs 3,000 ms later.
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(14, this, toastBinding), 3000)
        } else {
            binding.contactLayout.visibility = View.VISIBLE
        }
    }

    private fun isContactPresent(contactName: String): Boolean {
        // Matches the display name exactly, so any single contact with that name counts as
        // present.
        val cursor = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID),
            ContactsContract.Contacts.DISPLAY_NAME + " = ?",
            arrayOf(contactName),
            null
        )
        // use closes the cursor, and a null cursor from the provider counts as absent.
        cursor?.use { return it.count > 0 }
        return false
    }

    private fun insertContactNumbers(phoneNumbers: List<String>?) {
        if (phoneNumbers == null) return
        try {
            val values = ArrayList<ContentProviderOperation>()
            // The raw contact must stay first: the rows below refer back to operation 0.
            values.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )
            values.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "Starconsult")
                    .build()
            )
            // Each number adds one row, so two numbers give four operations in total: raw contact,
            // name and two phones.
            for (number in phoneNumbers) {
                values.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build()
                )
            }
            // Any exception from the batch is only printed; the card has already been hidden and
            // nothing tells the user.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTryBuySuccessToast() {
        try {
            val toastBinding = ThumbnailRowBinding.inflate(LayoutInflater.from(this))
            toastBinding.thumbnailImage.setOnClickListener(DialogClickListener(toastBinding, 3))
            toastBinding.badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_callserviceicon1))
            toastBinding.subtitleText.text = "Call Extended"
            toastBinding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.green_color))
            toastBinding.rootLayout.background = ContextCompat.getDrawable(this, R.drawable.background_astrologer_thankyou_message)
            toastBinding.titleText.text = "Great! You can continue your call."
            val toast = Toast(this)
            toast.duration = Toast.LENGTH_LONG
            toast.view = toastBinding.rootLayout
            toast.show()
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is refreshed on each return to the screen, in case the network changed
        // meanwhile.
        AdviceUtils.isInternetConnected = NetworkUtils.isNetworkAvailable(this)
        isOnActivity = true
    }

    override fun onPause() {
        super.onPause()
        isOnActivity = false
    }

    override fun onDestroy() {
        // The timer is cancelled first so its finish step cannot run against a destroyed screen.
        countDownTimer?.cancel()
        // An open extension dialog is closed so its window does not outlive the activity.
        if (extensionDialog != null && extensionDialog!!.isShowing) extensionDialog!!.dismiss()
        unregisterReceiver(mChangeConnectionReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A "from" of OneRupeeConsult goes back to MainActivity; any other caller gets RESULT_OK.
     */
    override fun onBackPressed() {
        // Cancelling here stops a later finish step from calling back into a closing screen.
        countDownTimer?.cancel()
        // intentFrom may be null, and the nullable equals then returns false, so only the result
        // is set.
        if (intentFrom.equals("OneRupeeConsult", ignoreCase = true)) {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        // The result is set before finish, so the caller always sees RESULT_OK from this path.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** ThankYouRunnable kind 0: a message as a snackbar over the screen. */
        @JvmStatic
        fun showMessage(activity: NewThankYouActivity, message: String?) {
            UiHelper.showStyledSnackbar(activity.binding.root, message, Snackbar.LENGTH_SHORT, false)
        }

        /** ThankYouRunnable other kinds: a message as a short toast. */
        @JvmStatic
        fun showAlternateMessage(activity: NewThankYouActivity, message: String?) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /** ThankYouObserver kind 0: the extension request's progress. */
        @JvmStatic
        fun observeLoading(activity: NewThankYouActivity, isLoading: Boolean?) {
            // A null value counts as not loading.
            activity.binding.progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        /** ThankYouObserver kind 1: an extension error, on the open dialog if there is one. */
        @JvmStatic
        fun observeMessage(activity: NewThankYouActivity, message: String?) {
            val dialog = activity.extensionDialog
            if (dialog != null && dialog.isShowing) {
                // A null message shows as empty text on the dialog.
                dialog.showErrorMessage(message ?: "")
            } else {
                showMessage(activity, message)
            }
        }

        /**
         * ThankYouObserver kind 2: a recharge pack (astrologer login id, pack). Every other dialog is
         * closed first, so only one ExtensionDialog is on screen.
         */
        @JvmStatic
        fun observePairResult(activity: NewThankYouActivity, pair: Pair<*, *>) {
            // The pair's second part must be a Data pack; any other value ends the call without
            // closing anything.
            val pack = pair.second as? Data ?: return
            activity.alertDialog?.dismiss()
            activity.redialingDialog?.dismiss()
            activity.redialBottomSheet?.dialog?.dismiss()
            activity.extensionDialog?.dismiss()
            // A null remaining duration passes 0 seconds to the dialog.
            val remainingSeconds = pack.remainingDuration?.toInt() ?: 0
            activity.extensionDialog = ExtensionDialog(
                activity,
                pack.extentionHeader,
                pack.extentionMessage,
                remainingSeconds,
                AdapterClickListener(13, activity, pair)
            )
            // as? Int leaves the id null for any other type. handleRotgData then never matches
            // this dialog by astrologer.
            activity.extensionDialog?.astrologerLoginId = pair.first as? Int
            activity.extensionDialog?.show()
        }

        /** ThankYouObserver kind 3: the extension result; the toast shows only on success. */
        @JvmStatic
        fun observeStatus(activity: NewThankYouActivity, success: Boolean?) {
            if (success == true) {
                // A false or null result leaves the dialog open and shows no toast.
                activity.extensionDialog?.dismiss()
                activity.showTryBuySuccessToast()
            }
        }

        /** The extension dialog's button: extends the try-and-buy session of the pack. */
        @JvmStatic
        fun onPairClick(activity: NewThankYouActivity, pair: Pair<*, *>, view: View?) {
            // A missing pack or session id sends no request; otherwise the id is converted to Int.
            val sessionId = (pair.second as? Data)?.callSessionId
            if (sessionId != null) activity.extensionViewModel.extendTryAndBuyChat(sessionId.toInt())
        }

        /** The save-contact card opens the contact flow; the OK button closes the screen. */
        @JvmStatic
        fun handleViewClick(activity: NewThankYouActivity, view: View) {
            // Any view other than the contact card ends the flow, including the OK button.
            if (view.id == R.id.contactLayout) activity.onContactButtonClick() else finishFlow(activity)
        }

        /** The close icon of the extended-call toast row. */
        @JvmStatic
        fun onCloseClick(binding: ThumbnailRowBinding, view: View?) {
            binding.rootLayout.visibility = View.GONE
        }

        /** Shown 3 s after the contact was saved. */
        @JvmStatic
        fun onThankYouResult(activity: NewThankYouActivity, toastBinding: IconTextBinding?) {
            // The toast is skipped if the screen began closing during the 3 s delay.
            if (toastBinding == null || activity.isFinishing) return
            toastBinding.titleText.text = "Contact saved successfully"
            val toast = Toast(activity)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = toastBinding.rootLayout
            toast.show()
        }

        /** Ends the wait: the countdown ran out or the user closed the screen. */
        @JvmStatic
        fun finishFlow(activity: NewThankYouActivity) {
            // The isFinishing check keeps a repeated call, such as the countdown ending after OK
            // was pressed, from running onBackPressed twice, which would start MainActivity again
            // for OneRupeeConsult callers.
            if (!activity.isFinishing) activity.onBackPressed()
        }
    }
}
