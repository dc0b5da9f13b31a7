package com.telvavia.phone.advice.voip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePackResponse
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePacksByAstrologerPriceApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePacksByAstrologerPriceInterface
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.RechargePack
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.JuspayLoadApiInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadapicall.JusPayloadApiCall
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadData
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.JusPayTranInitInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitapicall.JusPayTranInitApiCall
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayInitTranResult
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionInterface
import com.telvavia.phone.advice.tarotSelection.pusherResponse.TarotPusherResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.DialogType
import com.telvavia.phone.advice.utils.AdviceEventType as PusherType
import com.telvavia.phone.advice.voip.dialogs.AudioDevicesDialog
import com.telvavia.phone.advice.voip.dialogs.ExtensionDialogVoip
import com.telvavia.phone.advice.voip.dialogs.SuccessDialogVoip
import com.telvavia.phone.advice.voip.dialogs.VoipROTGSuccessDialogVoip
import com.telvavia.phone.advice.voip.dialogs.VoipRechargeTriggerDialog
import com.telvavia.phone.advice.voip.dialogs.VoipTarotCardSelectionRequestDialog
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LinearRowBinding
import app.binding.VoipActivityBinding
import app.strings.AppUtils as NetworkUtils
import app.preferences.AppPreferences
import app.pusher.DialogPusherEventData
import app.pusher.PusherEventData
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.juspay.services.HyperServices
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ExecutionException

@AndroidEntryPoint
class VoipFullScreenActivity : Hilt_VoipFullScreenActivity(),
    GetTopRechargePacksByAstrologerPriceInterface,
    JuspayLoadApiInterface, JusPayTranInitInterface,ActiveCallChatInterface{

    /**
     * Assigned in onCreate before the connectivity receiver, EventBus subscription and flow
     * collectors are registered, so their callbacks can read views through it.
     */
    lateinit var binding: VoipActivityBinding
    /**
     * Each dialog field holds the last instance shown; the show methods dismiss the old one while
     * it is still showing before replacing it, and hideAllDialogs dismisses them together.
     */
    private var extensionDialogVoip: ExtensionDialogVoip? = null
    private var voipRechargeTriggerDialog: VoipRechargeTriggerDialog? = null
    private var voipROTGSuccessErrorDialog: VoipROTGSuccessDialogVoip? = null
    private var successDialogVoip: SuccessDialogVoip? = null
    /**
     * Created by showCustomSnackBar when the connectivity receiver finds no network, and dismissed
     * when the network returns or by hideAllDialogs.
     */
    private var networkSnackBar: Snackbar? = null
    private var audioManager: AudioManager? = null
    /**
     * These voip fields are filled from intent extras (isFromApi), from the JSON payload extra
     * (voipNotification) or from the active-call response, and feed the accept/reject request
     * bodies and the foreground service extras.
     */
    private var voipAstrologerLoginId: Int? = null
    private var voipCallSessionId: Int? = null
    private var voipAstrologerName: String? = null
    private var voipProfileImage: String? = null
    /**
     * Channel id and token default to empty strings, so the service intent carries "" rather than
     * null when no source set them.
     */
    private var voipChannelId: String = ""
    private var voipChannelToken: String = ""
    /**
     * Passed with !! to emitUpdateTimer in the call-in-progress branch; a null value there throws,
     * and the outer catch of getActiveCallChatResponse ends that pass.
     */
    private var voipMaxDuration: String? = null
    /**
     * Nullable on purpose: checks use == true and == false, so a null value matches neither the
     * incoming nor the in-progress branch and leaves the screen as it was.
     */
    private var isAstrologerAccepted: Boolean? = null
    /**
     * The three launch flags pick which onCreate branch reads the call; isFromApi is tested first,
     * so it wins when several are set.
     */
    private var isFromApi = false
    private var isVoipNotification = false
    private var isVoipServiceNotification = false
    /**
     * Chooses what getRechargePackSuccess opens: true for the extension dialog, false for the
     * recharge dialog. It must be set before each callRechargePackApi call.
     */
    private var isCallInitForExtension = false
    /**
     * Guards the recharge-on-the-go branch of getActiveCallChatResponse so repeated active-call
     * refreshes fetch recharge packs at most once; the pusher path also sets it.
     */
    private var isCalledOnce = false
    private var openSettingDialog: OpenSettingDialog? = null
    private var isFromFloating: Boolean = false
    private var audioDevicesDialog: AudioDevicesDialog? = null
    /**
     * Set from the isUserAccepted extra, the active-call response, or true after a successful
     * accept; recharge and extension flows only proceed while it is true.
     */
    var isCustomerAccepted: Boolean? = null
    private var requestId: String = ""
    /**
     * Starts at 1, the value setRoutingDeviceIcon draws as the phone icon; the
     * currentRoutingDevice and changeFromRoutingDialog flows update it, and it is the fallback
     * when neither bluetooth nor wired is connected.
     */
    var currentRoutingOn = 1
    /**
     * Assigned only in setTarotPusher, which runs after an active-call response; reading it
     * earlier would throw.
     */
    private lateinit var mTarotSelectionChannel: String
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var mJusPayTrainInitApiCall: JusPayTranInitApiCall
    private var jusPayloadApiCall: JusPayloadApiCall? = null
    private var mTarotCardSelectionRequestDialog: VoipTarotCardSelectionRequestDialog? = null
    /**
     * Stays -1 until a tarot response supplies layoutNumber; it is passed on to both tarot
     * activities.
     */
    private var mTarotImageNumber = -1
    private var getTopRechargePacksByAstrologerPriceApiCall: GetTopRechargePacksByAstrologerPriceApiCall? =
        null
    /**
     * Assigned in onJuspayLoadSuccess; jusPaySdkInit calls process on it, and the transaction step
     * is reached only after isJusPayInitSuccess or the initiate_result callback, both of which
     * follow this assignment.
     */
    private lateinit var hyperServices: HyperServices
    private var activeCallChatApiCall: ActiveCallChatApiCall? = null
    /**
     * Taken from the active-call response and used as the name shown in tarot dialogs and passed
     * to tarot activities.
     */
    private var mAstrologerName: String? = null
    private var rotgChannel: String? = null
    private val mVoipViewModel: VoipViewModel by viewModels()
    private val mExtensionViewModel: ExtensionViewModel by viewModels()
    /**
     * Becomes true only when initiate_result reports success; until then each complete active-call
     * response triggers another Juspay load.
     */
    private var isJusPayInitSuccess = false
    /**
     * Marks that the user picked a pack before Juspay finished initiating, so the initiate_result
     * callback continues with juspayTransApiCall on localRechargePack.
     */
    private var isLoadCalledOnButtonClick = false
    /**
     * Set when the screen is opened from the HangUp notification action; it then blocks recharge
     * and tarot dialogs and the onResume refresh.
     */
    private var isFromHangupButton = false
    /**
     * Holds the last pack chosen in the recharge dialog, for the deferred transaction call and for
     * the success dialog.
     */
    private var localRechargePack: RechargePack? = null
    /**
     * When true, closing the tarot request dialog does not trigger another active-call refresh.
     */
    internal var callEndButtonAction = false
    /**
     * Seconds passed to AdviceUtils.enqueueDelayedTask; the response value replaces it, and null
     * or non-positive values fall back to 30.
     */
    private var userCallTimeout: Int? = 30
    /**
     * True between onResume and onPause/onStop; pusher recharge events fetch packs only while it
     * is true.
     */
    private var isOnActivity = true
    private var mOrderId: String=""
    /**
     * Non-null means the timer is blinking; start and stop check it so each timer tick does not
     * restart the animation.
     */
    private var blinkAnimation: Animation? = null
    /**
     * Runs on the main looper; hideAllIcons posts navigateRunnable with a 5 second delay, and
     * onDestroy removes it so it cannot fire after the activity is gone.
     */
    private val navigateHandler = Handler(Looper.getMainLooper())
    private val navigateRunnable = Runnable { navigateToMainActivity(this@VoipFullScreenActivity) }



    /**
     * Listens for connectivity changes and writes the shared AdviceUtils.isNetworkConnected flag,
     * which gates every network call on this screen.
     */
    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // check the internet connection
            if (isDestroyed || isFinishing) {
                return
            }
            AdviceUtils.isNetworkConnected = NetworkUtils.isNetworkAvailable(this@VoipFullScreenActivity)
            if (AdviceUtils.isNetworkConnected) {
                networkSnackBar?.dismiss()
            } else {
                // The offline snackbar is anchored on tvIncomingCall so it appears in this
                // screen's layout.
                showCustomSnackBar(binding.tvIncomingCall)
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the callback first explains permanently denied permissions,
     * then continues the accept if everything is granted.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsGranted ->
        handlePermissionResults(permissionsGranted)

        // Re-checks through areAllPermissionsGranted instead of trusting the result map, so a
        // permission granted earlier but not asked again still counts.
        if (areAllPermissionsGranted()) {
            actionOnAcceptBtn(voipCallSessionId, requestId)
        }
    }

    /**
     * A permission that is denied while shouldShowRequestPermissionRationale returns false is no
     * longer offered by the system, so a dialog pointing to settings is shown. Each call to
     * settingDialog replaces the previous dialog: if audio and notification are both denied, only
     * the dialog for the last entry iterated remains.
     */
    private fun handlePermissionResults(permissionsGranted: Map<String, Boolean>) {
        permissionsGranted.forEach { (permission, isGranted) ->
            if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !shouldShowRequestPermissionRationale(permission)
            ) {
                when (permission) {
                    Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                    Manifest.permission.RECORD_AUDIO -> settingDialog("Audio")

                    Manifest.permission.POST_NOTIFICATIONS -> settingDialog(
                        "Notification"
                    )
                }
            }
        }
    }

    /**
     * API 34 and up asks for three permissions, API 33 for two, older versions for RECORD_AUDIO
     * only; areAllPermissionsGranted must list the same sets.
     */
    private fun getRequiredPermissions(): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
            Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
        )
        else -> arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * True only when every named permission is granted; with no arguments all returns true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Mirrors getRequiredPermissions level by level, so the launcher callback accepts the call
     * only when the same set is granted.
     */
    private fun areAllPermissionsGranted(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> hasPermissions(
                Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> hasPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS
            )
            else -> hasPermissions(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun arePermissionsGranted(permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Accepts right away when permissions are present; otherwise the launcher callback continues
     * the accept. Any exception here is swallowed, so the tap then has no effect.
     */
    private fun permissionHandleOnAccept() {
        try {
            val permissions = getRequiredPermissions()
            if (arePermissionsGranted(permissions)) {
                actionOnAcceptBtn(voipCallSessionId, requestId)
            } else {
                requestPermissionLauncher.launch(permissions)
            }
        } catch (e: Exception) {
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnActivity = true
        // API 27 and up use the activity methods to show over the lock screen and wake the
        // display; older versions use the window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        binding = VoipActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val connectionChange = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mChangeConnectionReceiver, connectionChange)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(9998)
        // Shared flag that stays true while this screen exists; onDestroy resets it.
        AdviceUtils.isVoipScreenOpen = true
        mFirebaseAnalytics?.a(Bundle(), "voip_screen")
        // When opened from a notification there may be no screen underneath, so back starts
        // MainActivity as a fresh task; otherwise the callback disables itself and re-dispatches
        // back so the default behaviour runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isVoipNotification || isVoipServiceNotification) {
                    val intent = Intent(this@VoipFullScreenActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    isEnabled = false // Disable this callback
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        // The launch flags are read before the branches below, which depend on them.
        isVoipNotification = intent.getBooleanExtra("voipNotification", false)
        isVoipServiceNotification = intent.getBooleanExtra("voipServiceNotification", false)
        isFromApi = intent.getBooleanExtra("isFromApi", false)
        isFromFloating = intent.getBooleanExtra("isFromFloating", false)
        // Opened with extras: integer ids default to 0 when missing, and a call the customer
        // already accepted is shown as in progress without ringing.
        if (isFromApi) {
            voipAstrologerLoginId = intent.getIntExtra("AstrologerLoginId", 0)
            voipAstrologerName = intent.getStringExtra("AstrologerName")
            voipCallSessionId = intent.getIntExtra("CallsessionId", 0)
            voipProfileImage = intent.getStringExtra("ProfileImage")
            voipChannelId = intent.getStringExtra("ChannelId") ?: ""
            voipChannelToken = intent.getStringExtra("ChannelToken") ?: ""
            voipMaxDuration = intent.getStringExtra("MaxDuration")
            isAstrologerAccepted = intent.getBooleanExtra("isAstrologerAccepted", false)
            isCustomerAccepted = intent.getBooleanExtra("isUserAccepted", false)
            requestId = intent.getStringExtra("RequestId") ?: ""
            binding.tvAstrologerName.text = voipAstrologerName ?: "Starlight Astrologer"
            // The image URL is the advice_image_url resource followed by the profile image path;
            // disk caching is off and the image is loaded at 100 by 100 pixels.
            Glide.with(this)
                .load(resources.getString(R.string.advice_image_url) + voipProfileImage)
                .centerCrop()
                .placeholder(R.drawable.placeholder_male)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.placeholder_male)
                .override(100, 100)
                .into(binding.ivProfile)
            if (isCustomerAccepted == true) {
                binding.tvIncomingCall.text = "Call in progress"
            } else {
                binding.tvIncomingCall.text = "Incoming Call"
                VibrationAndAudioManager.getInstance().start(this)
            }
        } else if (isVoipNotification) {
            // Opened from the call notification: each key must be present, since JSONObject getInt
            // and getString throw JSONException for a missing key.
            val dummyPayload = intent.getStringExtra("dummyPayload")
            dummyPayload?.let {
                val jsonPayload = JSONObject(dummyPayload)
                voipAstrologerLoginId = jsonPayload.getInt("AstrologerLoginId")
                voipCallSessionId = jsonPayload.getInt("CallsessionId")
                voipChannelId = jsonPayload.getString("ChannelId")
                voipChannelToken = jsonPayload.getString("ChannelToken")
                voipAstrologerName = jsonPayload.getString("AstrologerName")
                voipProfileImage = jsonPayload.getString("ProfileImage")
                voipMaxDuration = jsonPayload.getString("MaxDuration")
                requestId = jsonPayload.getString("RequestId") ?: ""
                binding.tvAstrologerName.text = voipAstrologerName ?: "Starlight Astrologer"
                binding.tvIncomingCall.text = "Incoming Call"
                Glide.with(this)
                    .load(resources.getString(R.string.advice_image_url) + voipProfileImage)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_male)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.placeholder_male)
                    .override(100, 100)
                    .into(binding.ivProfile)
                // A notification action is replayed as a click; post defers it until after
                // onCreate has attached the click listeners further down, which would otherwise
                // not exist yet.
                val buttonClick = intent.getStringExtra("buttonClick")
                buttonClick?.let {
                    if (it == "ACCEPT") {
                        VibrationAndAudioManager.getInstance().stop()
                        binding.ivAccept.post {
                            binding.ivAccept.performClick()
                        }
                    } else if (it == "REJECT") {
                        VibrationAndAudioManager.getInstance().stop()
                        binding.ivReject.post {
                            binding.ivReject.performClick()
                        }
                    }
                }
            }
        } else if (isVoipServiceNotification) {
            binding.tvIncomingCall.text = "Call in progress"
            val buttonClick = intent.getStringExtra("buttonClick")
            binding.ivReject.visibility = View.GONE
            binding.tvRejectLabel.visibility = View.GONE
            binding.ivAccept.visibility = View.GONE
            binding.tvAcceptLabel.visibility = View.GONE
            buttonClick?.takeIf { it.isNotEmpty() }?.let { action ->
                if (action.equals("HangUp", false)) {
                    isFromHangupButton = true
                    callEndButtonAction = true
                    binding.ivEndCall.post {
                        binding.ivEndCall.performClick()
                    }
                }
            }
        } else {
            // Any other launch: returning from the floating view shows the call in progress,
            // anything else starts ringing.
            if (isFromFloating) {
                binding.tvIncomingCall.text = "Call in progress"
                binding.ivReject.visibility = View.GONE
                binding.tvRejectLabel.visibility = View.GONE
                binding.ivAccept.visibility = View.GONE
                binding.tvAcceptLabel.visibility = View.GONE
            } else {
                VibrationAndAudioManager.getInstance().start(this)
            }
        }
        // LiveData observers are attached before any accept or reject request can be sent by the
        // posted clicks.
        observers()
        // Created here so that the first onResume, which runs after onCreate, can request the
        // active call.
        activeCallChatApiCall = ActiveCallChatApiCall(this, this)
        // Paired with unregister in onDestroy; the two @Subscribe methods below receive pusher and
        // dialog events.
        EventBus.getDefault().register(this)
        binding.ivAccept.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickAcceptButton(this@VoipFullScreenActivity)
            }
        }))
        binding.ivReject.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickRejectButton(this@VoipFullScreenActivity)
            }
        }))
        // Does nothing offline; otherwise asks the repository to check the active device, and the
        // connectedDevice collector opens the device dialog from the result.
        binding.ivAudioDevice.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (AdviceUtils.isNetworkConnected) {
                    mFirebaseAnalytics?.a(Bundle(), "voip_voice_change_click")
                    VoipCallingRepository.emitAudioVoice(AudioVoiceAction.CHECK_ACTIVE_DEVICE)
                }
            }
        }))
        binding.ivAudioToggle.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (AdviceUtils.isNetworkConnected) {
                    mFirebaseAnalytics?.a(Bundle(), "voip_audio_change_click")
                    VoipCallingRepository.emitAudioVoice(AudioVoiceAction.AUDIO_BUTTON_CLICK)
                }
            }
        }))
        binding.ivEndCall.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickEndCallButton(this@VoipFullScreenActivity)
            }
        }))

        // Opens the tarot request screen, passing the astrologer name only when it is non-empty
        // and the current layout number, which is -1 until a tarot response arrives.
        binding.rlTarotCard.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@VoipFullScreenActivity, CallTarotRequestActivity::class.java)
                if (mAstrologerName != null && !mAstrologerName.isNullOrEmpty()) {
                   intent.putExtra("astrologerName", mAstrologerName)
                }
                intent.putExtra("tarotImageNumber", mTarotImageNumber)
                startActivity(intent)
                mFirebaseAnalytics?.a(Bundle(), "call_tarot_card_icon_click")
            }
        }))
        observeTimerUpdates()
        // The getCurrentMuteStatusService collector, registered just before in
        // observeTimerUpdates, hands whatever comes back to MuteIconCollector.
        VoipCallingRepository.emitGetCurrentMuteStatus(true)
    }

    /**
     * Each collector runs in lifecycleScope, so it is cancelled when the activity is destroyed but
     * keeps running while the activity is stopped.
     */
    private fun observeTimerUpdates() {
        lifecycleScope.launch {
            VoipCallingRepository.timeFlow.collect {
                binding.tvTimer.text = it

                // Blinks once 120 seconds or less remain: "00:01:59" gives 119 and starts
                // blinking, "00:02:01" gives 121 and stops it.
                if (isTimeLessThanOrEqualTwoMinutes(it) <= 120) { // 2 Minute remaining
                    startBlinking()
                } else {
                    stopBlinking()
                }
            }
        }

        lifecycleScope.launch {
            // Bluetooth wins over wired: a bluetooth device draws routing value 5, a wired one 0,
            // otherwise the last known currentRoutingOn is used.
            VoipCallingRepository.connectedDevice.collect { device ->
                setRoutingDeviceIcon(if (device.isBluetoothDevice == true) 5 else if (device.isWiredDevice == true) 0 else currentRoutingOn)
            }
        }

        // A second collector on the same flow opens the device dialog only when isAutoDefault is
        // false; null does not open it.
        lifecycleScope.launch {
            VoipCallingRepository.connectedDevice.collect { devices ->
                val bluetoothDeviceConnected = devices.isBluetoothDevice
                val wiredDeviceConnected = devices.isWiredDevice
                if (devices.isAutoDefault == false) showAudioDeviceDialog(
                    bluetoothDeviceConnected,
                    wiredDeviceConnected,
                )
            }
        }

        lifecycleScope.launch {
            VoipCallingRepository.currentRoutingDevice.collect { routingValue ->
                currentRoutingOn = routingValue
            }
        }

        // End-of-call handling is passed to CallEndedCollector only when both the astrologer and
        // the customer had accepted.
        lifecycleScope.launch {
            VoipCallingRepository.callApiEndSuccess.collect {
                if (isAstrologerAccepted == true && isCustomerAccepted == true) {
                    CallEndedCollector(this@VoipFullScreenActivity).emit(it)
                }
            }
        }

        //Receive auto end call event
        lifecycleScope.launch {
            // A true value also hides every control and schedules the return to MainActivity; any
            // value dismisses the open dialogs.
            VoipCallingRepository.autoCallEnd.collect {
                if (it == true) {
                    hideAllIcons()
                }
                hideAllDialogs()
            }
        }

        //Receive auto end call event
        lifecycleScope.launch {
            // A local auto end re-reads the call state from the API instead of changing the views
            // directly.
            VoipCallingRepository.localAutoCallEnd.collect {
                callActiveCallChatApi()
            }
        }
        //Receive routing change made from the audio devices dialog
        lifecycleScope.launch {
            // A choice made in the audio devices dialog updates both the stored routing value and
            // the icon.
            VoipCallingRepository.changeFromRoutingDialog.collect { value ->
                currentRoutingOn = value
                setRoutingDeviceIcon(value)
            }
        }

        //Return the current status of mute
        lifecycleScope.launch {
            VoipCallingRepository.getCurrentMuteStatusService.collect {
                MuteIconCollector(this@VoipFullScreenActivity).emit(it)
            }
        }
    }

    // Converts an "HH:MM:SS" timer into total seconds
    internal fun isTimeLessThanOrEqualTwoMinutes(timer: String): Int {
        // Expects exactly hours, minutes and seconds separated by colons: "01:02:03" gives 3723. A
        // non-numeric part throws NumberFormatException and fewer than three parts throw an index
        // exception.
        val timeParts = timer.split(":").map { it.toInt() }
        return timeParts[0] * 3600 + timeParts[1] * 60 + timeParts[2]
    }

    /**
     * Rebuilds the screen from the active-call response. Every level must be present: data,
     * response, activeCallSummary, a "Call" consultation type and a voip response carrying
     * channel, token and request id, otherwise hideAllIcons runs and MainActivity opens after 5
     * seconds. Any exception inside is printed and ends the pass.
     */
    override fun getActiveCallChatResponse(activeCallChatResponse: ActiveCallChatResponse?) {
        try {
            if (activeCallChatResponse != null) {
                if (activeCallChatResponse.data != null) {
                    if (activeCallChatResponse.data.response != null) {
                        // The queue flag is shared through AdviceUtils; the empty-response
                        // branches below reset it to false and clear itemSet.
                        AdviceUtils.isUserInQueue = activeCallChatResponse.data.response.isUserInQueue
                        val activeCallSummary = activeCallChatResponse.data.response.activeCallSummary
                        mAstrologerName = activeCallChatResponse.data.response.astrologerName
                        if (activeCallSummary != null) {
                            if (activeCallChatResponse.data.response.consultationType == "Call") {
                                AppUtils.loadPreferenceKeys(this)
                                setPusherConnection()
                                // A tarot request is sent only when no tarot dialog is currently
                                // on screen, so a refresh does not replace one the user is
                                // reading.
                                if (mTarotCardSelectionRequestDialog == null || !mTarotCardSelectionRequestDialog?.isShowing!!) {
                                    callTarotRequest()
                                }
                                if (activeCallChatResponse.data.response.callSessionId != null) {
                                    // Subscribes to the recharge channel of this call session when
                                    // the response carries a session id.
                                    setROTGPusher(activeCallChatResponse.data.response.callSessionId.toInt())
                                }
                                if (AppPreferences.getRealToken(this) != null) {
                                    if (!AppPreferences.getuserLoginId(this).isNullOrEmpty()) {
                                        setTarotPusher()
                                    }
                                }
                                if (activeCallChatResponse.data.response.voipCallResponse != null) {
                                    if (activeCallChatResponse.data.response.voipCallResponse.channelName != null
                                        && activeCallChatResponse.data.response.voipCallResponse.channelToken != null
                                        && activeCallChatResponse.data.response.voipCallResponse.requestId != null
                                    ) {
                                        voipAstrologerLoginId = activeCallChatResponse.data.response.astrologerLoginId
                                        voipAstrologerName = activeCallChatResponse.data.response.astrologerName
                                        voipCallSessionId = activeCallChatResponse.data.response.callSessionId
                                        voipProfileImage =
                                            activeCallChatResponse.data.response.astrologerProfileImage
                                        voipChannelId =
                                            activeCallChatResponse.data.response.voipCallResponse.channelName
                                        voipChannelToken =
                                            activeCallChatResponse.data.response.voipCallResponse.channelToken
                                        voipMaxDuration =
                                            activeCallChatResponse.data.response.voipCallResponse.talkTime
                                        isAstrologerAccepted =
                                            activeCallChatResponse.data.response.voipCallResponse.astrologerAccept
                                        isCustomerAccepted =
                                            activeCallChatResponse.data.response.voipCallResponse.customerAccept
                                        requestId =
                                            activeCallChatResponse.data.response.voipCallResponse.requestId
                                        userCallTimeout =
                                            activeCallChatResponse.data.response.voipCallResponse.userCallTimeout
                                        // A null or non-positive timeout from the server becomes
                                        // 30, for example 0 gives 30 and 45 stays 45.
                                        userCallTimeout = userCallTimeout?.takeIf { it > 0 } ?: 30
                                        binding.tvAstrologerName.text = voipAstrologerName ?: "Starlight Astrologer"
                                        Glide.with(this)
                                            .load(resources.getString(R.string.advice_image_url) + voipProfileImage)
                                            .centerCrop()
                                            .placeholder(R.drawable.placeholder_male)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.drawable.placeholder_male)
                                            .override(100, 100)
                                            .into(binding.ivProfile)
                                        // The astrologer has accepted but the customer has not:
                                        // the accept and reject buttons return, the timer and
                                        // controls are hidden, and the call timeout may start.
                                        if (isAstrologerAccepted == true && isCustomerAccepted == false) {//Initially incoming call status screen
                                            binding.ivReject.visibility = View.VISIBLE
                                            binding.tvRejectLabel.visibility = View.VISIBLE
                                            binding.ivAccept.visibility = View.VISIBLE
                                            binding.tvAcceptLabel.visibility = View.VISIBLE
                                            binding.tvTimerLabel.visibility = View.GONE
                                            binding.tvTimer.visibility = View.GONE
                                            binding.clCallControls.visibility = View.GONE
                                            binding.tvIncomingCall.text = "Incoming Call"
                                            // Starts the call timeout only when no voip request work is pending
                                            val applyUserCallTimeout = { isInProgress: Boolean ->
                                                if (!isInProgress) AdviceUtils.enqueueDelayedTask(userCallTimeout ?: 30, this)
                                            }
                                            // Reads the voipRequest-tagged work synchronously; if
                                            // any is enqueued or running no new timeout is added,
                                            // and if the lookup fails the timeout is enqueued
                                            // anyway.
                                            try {
                                                val workInfos = WorkManager.getInstance(this)
                                                    .getWorkInfosByTag("voipRequest")
                                                    .get()
                                                val isInProgress = workInfos.any {
                                                    it.state == WorkInfo.State.ENQUEUED ||
                                                            it.state == WorkInfo.State.RUNNING
                                                }
                                                applyUserCallTimeout(isInProgress)

                                            } catch (e: ExecutionException) {
                                                applyUserCallTimeout(false)

                                            } catch (e: InterruptedException) {
                                                applyUserCallTimeout(false)

                                            }

                                        } else if (isAstrologerAccepted == true && isCustomerAccepted == true) {//Call in progress screen
                                            // Both sides have accepted: pending voip request work
                                            // is cancelled, the in-progress layout is shown with a
                                            // 300 pixel profile image, ringing stops and the timer
                                            // is seeded with voipMaxDuration.
                                            AdviceUtils.cancelVoipRequests(this)
                                            binding.tvTimerLabel.visibility = View.VISIBLE
                                            binding.tvTimer.visibility = View.VISIBLE
                                            binding.clCallControls.visibility = View.VISIBLE
                                            binding.ivReject.visibility = View.GONE
                                            binding.tvRejectLabel.visibility = View.GONE
                                            binding.ivAccept.visibility = View.GONE
                                            binding.tvAcceptLabel.visibility = View.GONE
                                            val layoutParams =
                                                binding.ivProfile.layoutParams as ConstraintLayout.LayoutParams
                                            layoutParams.width = 300
                                            layoutParams.height = 300
                                            binding.ivProfile.layoutParams = layoutParams
                                            VibrationAndAudioManager.getInstance().stop()
                                            binding.tvIncomingCall.text = "Call in progress"
                                            VoipCallingRepository.emitUpdateTimer(voipMaxDuration!!)
                                            // Dialogs for features the server reports as inactive
                                            // are closed before deciding which feature to offer.
                                            if (!activeCallChatResponse.data.response.isTnbActive) {
                                                if (extensionDialogVoip != null && extensionDialogVoip?.isShowing!! && !isFinishing) {
                                                    extensionDialogVoip?.dismiss()
                                                }
                                            }
                                            if (!activeCallChatResponse.data.response.isRotgActive) {
                                                if (voipRechargeTriggerDialog != null && voipRechargeTriggerDialog?.isShowing!! && !isFinishing) {
                                                    voipRechargeTriggerDialog?.dismiss()
                                                }
                                            }
                                            // Try-and-buy takes precedence over recharge-on-the-go
                                            // when both are active; each branch sets
                                            // isCallInitForExtension before requesting packs so
                                            // the result opens the matching dialog.
                                            if (activeCallChatResponse.data.response.isTnbActive) {
                                                if (isCustomerAccepted == true) {
                                                    isCallInitForExtension = true
                                                    callRechargePackApi(activeCallChatResponse.data.response.callSessionId)
                                                }
                                            } else if (activeCallChatResponse.data.response.isRotgActive) {
                                                if (isCustomerAccepted == true) {
                                                    isCallInitForExtension = false
                                                    try {
                                                        // A missing session id is stored as 0;
                                                        // juspayTransApiCall later reads this stored value
                                                        // for the recharge order.
                                                        val callSessionId = if (activeCallChatResponse.data.response.callSessionId != null) activeCallChatResponse.data.response.callSessionId.toInt() else 0
                                                        AppPreferences.setCallSessionId(
                                                            callSessionId,
                                                            this
                                                        )
                                                        // Packs are requested only on the first such
                                                        // response, so later refreshes do not reopen the
                                                        // recharge dialog.
                                                        if (!isCalledOnce) {
                                                            isCalledOnce = true
                                                            callRechargePackApi(activeCallChatResponse.data.response.callSessionId.toInt())
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }

                                        // Juspay loading starts whenever a complete voip response
                                        // arrives and initiation has not yet succeeded, regardless
                                        // of which call state was shown.
                                        if (!isJusPayInitSuccess) {
                                            callJusPayLoadApiCall()
                                        }
                                    } else {
                                        hideAllIcons()
                                    }
                                } else {
                                    hideAllIcons()
                                }
                            } else {
                                hideAllIcons()
                            }
                        } else {
                            hideAllIcons()
                        }
                    } else {
                        // The three empty-response branches do the same reset: no queue, no
                        // controls, a cleared itemSet and the delayed return home.
                        AdviceUtils.isUserInQueue = false
                        hideAllIcons()
                        AdviceUtils.itemSet.clear()
                    }
                } else {
                    AdviceUtils.isUserInQueue = false
                    hideAllIcons()
                    AdviceUtils.itemSet.clear()
                }
            } else {
                AdviceUtils.isUserInQueue = false
                hideAllIcons()
                AdviceUtils.itemSet.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getActiveCallChatError(message: String?) {

    }

    /**
     * Stops ringing, drops the EventBus and receiver registrations, closes dialogs and the blink,
     * and removes the pending navigation before the activity is torn down.
     */
    override fun onDestroy() {
        VibrationAndAudioManager.getInstance().stop()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(mChangeConnectionReceiver)
        hideAllDialogs()
        stopBlinking()
        navigateHandler.removeCallbacks(navigateRunnable)
        AdviceUtils.isVoipScreenOpen = false
        super.onDestroy()
    }

    /**
     * Only acts while a wired headset is reported on; it then switches to communication mode and
     * sets the speakerphone state, otherwise it does nothing.
     */
    private fun setSpeakerStatus(on: Boolean) {
        if (audioManager != null) {
            if (audioManager?.isWiredHeadsetOn!!) {
                audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager?.isSpeakerphoneOn = on
            }
        }
    }

    /**
     * startBluetoothSco runs when on is true, stopBluetoothSco when it is false.
     */
    private fun setBluetoothStatus(on: Boolean) {
        audioManager?.isBluetoothScoOn = on
        if (on) audioManager?.startBluetoothSco() else audioManager?.stopBluetoothSco()
        audioManager?.isBluetoothA2dpOn = on
    }

    /**
     * Maps a routing value to audio state and icon: 5 or 10 turns bluetooth on, 0 or 2 and 1 turn
     * both off with the wired or phone icon, 3, 4 and any unlisted value turn the speaker on with
     * the speaker icon.
     */
    internal fun setRoutingDeviceIcon(routingValue: Int) {
        when (routingValue) {
            5, 10 -> {
                setSpeakerStatus(false)
                setBluetoothStatus(true)
                binding.ivAudioDevice.setImageResource(R.drawable.bluetooth_icon)
            }

            0, 2 -> {
                setSpeakerStatus(false)
                setBluetoothStatus(false)
                binding.ivAudioDevice.setImageResource(R.drawable.wired_headphone)
            }

            3, 4 -> {
                setSpeakerStatus(true)
                setBluetoothStatus(false)
                binding.ivAudioDevice.setImageResource(R.drawable.speaker_icon)
            }

            1 -> {
                setSpeakerStatus(false)
                setBluetoothStatus(false)
                binding.ivAudioDevice.setImageResource(R.drawable.phone_icon)
            }

            else -> {
                setSpeakerStatus(true)
                setBluetoothStatus(false)
                binding.ivAudioDevice.setImageResource(R.drawable.speaker_icon)
            }
        }
    }

    //Incoming call through app, Actions on Rejection by User
    private fun actionOnRejectBtn(callsessionId: Int?, requestId: String?) {
        // Offline the reject is dropped and the reject button stays disabled; the reject response
        // observer re-enables it.
        if (AdviceUtils.isNetworkConnected) {
            val jsonBody = JsonObject()
            jsonBody.addProperty("CallSessionId", callsessionId)
            jsonBody.addProperty("RequestId", requestId)
            jsonBody.addProperty("Action", "customerCallReject")
            jsonBody.addProperty("Platform", "Android")
            jsonBody.addProperty("InstalledVersionCode", 545)
            mVoipViewModel.voiceRejectApiCall(AdviceUtils.getTokenHeader(this), jsonBody)
        }
    }

    //Incoming call through app,Actions on Accept Btn
    private fun actionOnAcceptBtn(callsessionId: Int?, requestId: String?) {
        if (AdviceUtils.isNetworkConnected) {
            // Disabled until the accept response observer re-enables it on success or error, so a
            // second request cannot start meanwhile; offline the button is left enabled.
            binding.ivAccept.isEnabled = false
            val jsonBody = JsonObject()
            jsonBody.addProperty("CallSessionId", callsessionId)
            jsonBody.addProperty("RequestId", requestId)
            jsonBody.addProperty("Action", "customerCallAccept")
            jsonBody.addProperty("Platform", "Android")
            jsonBody.addProperty("InstalledVersionCode", 545)
            mVoipViewModel.voiceAcceptApiCall(AdviceUtils.getTokenHeader(this), jsonBody)
        }
    }

    private fun actionOnEndBtn() {
        // Only signals the hang-up to the repository; this screen updates from the flows it
        // collects.
        VoipCallingRepository.emitCallHangUpByUser(true)
    }

    //On Success Accept button
    private fun handleButtonOnAcceptSuccess() {
        // Marks the customer as accepted, switches to the in-progress layout and starts the call
        // service with the channel, token, duration and session details.
        isCustomerAccepted = true
        binding.tvTimerLabel.visibility = View.VISIBLE
        binding.tvTimer.visibility = View.VISIBLE
        binding.clCallControls.visibility = View.VISIBLE
        binding.ivReject.visibility = View.GONE
        binding.tvRejectLabel.visibility = View.GONE
        binding.ivAccept.visibility = View.GONE
        binding.tvAcceptLabel.visibility = View.GONE
        val layoutParams = binding.ivProfile.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = 300
        layoutParams.height = 300
        binding.ivProfile.layoutParams = layoutParams
        VibrationAndAudioManager.getInstance().stop()
        binding.tvIncomingCall.text = "Call in progress"

        val serviceIntent = Intent(this, AgoraForegroundService::class.java).apply {
            putExtra("channelId", voipChannelId)
            putExtra("channelToken", voipChannelToken)
            putExtra("maxDuration", voipMaxDuration)
            putExtra("RequestId", requestId)
            putExtra("callSessionId", voipCallSessionId)
            putExtra("astrologerName", voipAstrologerName)
        }
        // The stored login id is parsed with toInt and the service starts only when it is above
        // -1; API 26 and up need startForegroundService.
        if (AppPreferences.getuserLoginId(this)!!.toInt() > -1) {
            serviceIntent.putExtra("userLoginId", AppPreferences.getuserLoginId(this)!!.toInt())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(serviceIntent)
            } else {
                this.startService(serviceIntent)
            }
        }
    }

    //On Reject successful button
    private fun handleButtonOnRejectSuccess() {
        binding.clCallControls.visibility = View.GONE
        binding.ivReject.visibility = View.GONE
        binding.tvRejectLabel.visibility = View.GONE
        binding.ivAccept.visibility = View.GONE
        binding.tvAcceptLabel.visibility = View.GONE
        binding.tvIncomingCall.text = "Call Rejected"
        VibrationAndAudioManager.getInstance().stop()
    }

    //Hang up Successful
    internal fun handleButtonOnEndSuccess(callDiscounted: String?) {
        // The passed text replaces the status line, then every control and dialog is cleared;
        // hideAllIcons also schedules the return to MainActivity.
        binding.tvIncomingCall.text = callDiscounted
        binding.ivReject.visibility = View.GONE
        binding.tvRejectLabel.visibility = View.GONE
        binding.ivAccept.visibility = View.GONE
        binding.tvAcceptLabel.visibility = View.GONE
        binding.rlTarotCard.visibility = View.GONE
        binding.clCallControls.visibility = View.GONE
        hideAllIcons()
        hideAllDialogs()
    }

    internal fun showAudioDeviceDialog(
        blueToothConnected: Boolean?,
        wiredConnected: Boolean?,
    ) {
        // A dialog still on screen is closed first, so only one device dialog exists at a time.
        if (audioDevicesDialog != null && audioDevicesDialog?.isShowing!! && !isFinishing) {
            audioDevicesDialog?.dismiss()
        }
        audioDevicesDialog = AudioDevicesDialog(
            this,
            blueToothConnected,
            wiredConnected,
            currentRoutingOn
        ) { deviceType ->
            audioDevicesDialog?.dismiss()
            // The selection uses the same numeric groups as setRoutingDeviceIcon, each turned into
            // a connect action for the repository; an unlisted value connects to the speaker.
            when (deviceType) {
                1 -> {
                    VoipCallingRepository.emitAudioVoice(AudioVoiceAction.CONNECT_TO_PHONE)
                }

                5, 10 -> {
                    VoipCallingRepository.emitAudioVoice(AudioVoiceAction.CONNECT_TO_BLUETOOTH)
                }

                0, 2 -> {
                    VoipCallingRepository.emitAudioVoice(AudioVoiceAction.CONNECT_TO_WIRED)
                }

                3, 4 -> {
                    VoipCallingRepository.emitAudioVoice(AudioVoiceAction.CONNECT_TO_SPEAKER)
                }

                else -> {
                    VoipCallingRepository.emitAudioVoice(AudioVoiceAction.CONNECT_TO_SPEAKER)
                }
            }
        }
        audioDevicesDialog?.let {
            it.show()
        }
    }

    private fun callJusPayLoadApiCall() {
        // Offline nothing is requested; each call creates a new load API call object.
        if (AdviceUtils.isNetworkConnected) {
            jusPayloadApiCall = JusPayloadApiCall(this, this)
            jusPayloadApiCall?.loadJusPayload()
        }
    }

    /**
     * Builds the HyperServices initiate payload from the load response and creates a new
     * HyperServices instance. Missing data does nothing, and a JSONException while building is
     * printed and stops the initiate.
     */
    override fun onJuspayLoadSuccess(jusPayloadMainData: JusPayloadMainData?) {
        if (jusPayloadMainData != null) {
            if (jusPayloadMainData.data != null) {
                try {
                    val juspayloaddata: JusPayloadData = jusPayloadMainData.data
                    val payload = JSONObject()
                    payload.put("requestId", juspayloaddata.requestId)
                    payload.put("betaAssets", juspayloaddata.betaAssets)
                    payload.put("service", juspayloaddata.jusPayService)
                    val innerPayload = JSONObject()
                    innerPayload.put("action", juspayloaddata.action)
                    innerPayload.put(
                        "signaturePayload",
                        juspayloaddata.signaturePayload
                    )
                    innerPayload.put("merchantKeyId", juspayloaddata.merchantKeyId)
                    innerPayload.put("signature", juspayloaddata.signature)
                    innerPayload.put("merchantId", juspayloaddata.merchantId)
                    innerPayload.put("clientId", juspayloaddata.clientId)
                    innerPayload.put("environment", juspayloaddata.environment)
                    payload.put("payload", innerPayload)
                    hyperServices = HyperServices(this)
                    hyperServices.initiate(payload, object : HyperPaymentsCallbackAdapter() {
                        override fun onEvent(data: JSONObject, handler: JuspayResponseHandler) {
                            val event: String
                            try {
                                event = data.getString("event")
                                when (event) {
                                    "initiate_result" -> {
                                        val innerPayload: JSONObject =
                                            data.getJSONObject("payload")
                                        val status = innerPayload.getString("status")
                                        // Only a "success" status, in any letter case, marks
                                        // Juspay as initiated; other statuses leave the next
                                        // active-call response to load again.
                                        if (status.equals("success", true)) {
                                            isJusPayInitSuccess = true
                                        }
                                        // A pack chosen while initiation was pending continues
                                        // from here with localRechargePack.
                                        if (isLoadCalledOnButtonClick) {
                                            juspayTransApiCall(localRechargePack)
                                        }
                                    }

                                    "hide_loader" -> {}
                                    "show_loader" -> {}
                                    "process_result" -> {
                                        // The process result closes the recharge dialog and opens
                                        // the success dialog, or the error variant when the
                                        // payload reports error true.
                                        if (voipRechargeTriggerDialog != null){
                                            voipRechargeTriggerDialog?.dismiss()
                                        }
                                        val error =
                                            data.getBoolean("error")
                                        if (error) {
                                            showROTGSuccessDialog(true)
                                        } else {
                                            showROTGSuccessDialog(false)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    })
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onJuspayLoadError(error: String?) {
    }

    //Action on API
    private fun callTarotRequest() {
        // A request with null cards asks for the current selection; the answer arrives through
        // mTarotSelectionResponse in observers.
        if (AdviceUtils.isNetworkConnected) {
            val tarotRequest = TarotCardRequest()
            tarotRequest.setCards(null)
            mVoipViewModel.tarotSelection(tarotRequest, AdviceUtils.getTokenHeader(this))
        }
    }

    private fun setROTGPusher(callSessionId: Int) {
        // The channel name is the session id prefixed with "CallSession-", for example 123 gives
        // "CallSession-123", listened to for the "RotgTriggered" event.
        val channel = "CallSession-$callSessionId"
        rotgChannel = channel
        subscribePusherChannel(PusherType.RechargeOnTheGo, channel, "RotgTriggered")
    }

    private fun setTarotPusher() {
        if (AppPreferences.getRealToken(this) != null) {
            if (!AppPreferences.getuserLoginId(this).isNullOrEmpty()) {
                mTarotSelectionChannel = "NotifySelectTarotCardChannel-" + AppPreferences.getuserLoginId(this)
                // The same channel name is unsubscribed before subscribing, so each active-call
                // refresh subscribes again.
                unSubscribeChannel(mTarotSelectionChannel)
                subscribePusherChannel(PusherType.TarotRequest, mTarotSelectionChannel, "NotifySelectTarotCardChannelEventName")
            }
        }
    }


    //Api response for extension
    private fun showExtensionDialog(getTopRechargePackResponse: GetTopRechargePackResponse?) {
        // Closes any extension dialog first; a new one opens only when remainingDuration is above
        // 0, with null counted as 0.
        if (extensionDialogVoip != null && extensionDialogVoip?.isShowing!! && !isFinishing) {
            extensionDialogVoip?.dismiss()
        }
        if (getTopRechargePackResponse != null) {
            if (getTopRechargePackResponse.data != null) {
                if (getTopRechargePackResponse.data!!.remainingDuration?:0 > 0) {
                    // The offset from the bottom is 250, or the tarot dialog's height plus 300
                    // when that dialog is showing, for example 400 gives 700, so the two dialogs
                    // do not overlap; showSuccessDialog reuses this value.
                    spaceFromBottomTryBuy = 250
                    if (mTarotCardSelectionRequestDialog != null) {
                        if (mTarotCardSelectionRequestDialog?.isShowing == true) {
                            val dialogHeight = mTarotCardSelectionRequestDialog?.window?.decorView?.height ?: 0
                            spaceFromBottomTryBuy = dialogHeight + 300
                        }
                    }
                    extensionDialogVoip = ExtensionDialogVoip(
                        this,
                        getTopRechargePackResponse.data!!.extentionHeader,
                        getTopRechargePackResponse.data!!.extentionMessage,
                        getTopRechargePackResponse.data!!.remainingDuration,
                        spaceFromBottomTryBuy
                    ) { action ->
                        extensionDialogVoip?.dismiss()
                        // Action 2 closes the dialog and clears the offset; action 1 asks the
                        // extension view model to extend the current session, whose result is
                        // handled in observers.
                        when (action) {
                            2 -> {
                                spaceFromBottomTryBuy = 0
                                if (extensionDialogVoip != null && extensionDialogVoip?.isShowing!! && !isFinishing) {
                                    extensionDialogVoip?.dismiss()
                                }
                            }

                            1 -> {
                                if (extensionDialogVoip != null && extensionDialogVoip?.isShowing!! && !isFinishing) {
                                    extensionDialogVoip?.dismiss()
                                }
                                voipCallSessionId?.let {callSessionId->
                                    mExtensionViewModel.extendTryAndBuyChat(callSessionId)
                                }
                            }
                        }
                    }
                    extensionDialogVoip?.show()
                }
            }
        }
    }

    //Api response for Recharge
    private fun showVoipRechargeDialog(getTopRechargePackResponse: GetTopRechargePackResponse?) {
        if (voipRechargeTriggerDialog != null && voipRechargeTriggerDialog?.isShowing!! && !isFinishing) {
            voipRechargeTriggerDialog?.dismiss()
        }
        // Uses the same offset rule as the extension dialog: 250, or the tarot dialog's height
        // plus 300 while it is showing.
        var spaceFromBottomROTG = 250
        if (mTarotCardSelectionRequestDialog != null) {
            if (mTarotCardSelectionRequestDialog?.isShowing == true) {
                val dialogHeight = mTarotCardSelectionRequestDialog?.window?.decorView?.height ?: 0
                spaceFromBottomROTG = dialogHeight + 300
            }
        }
        voipRechargeTriggerDialog = VoipRechargeTriggerDialog(
            this,
            getTopRechargePackResponse,
            spaceFromBottomROTG
        ) { action, rechargePack ->
            if (action == 1) {
                // Action 1 keeps the chosen pack; if Juspay is ready the transaction starts now,
                // otherwise a load starts and initiate_result continues it.
                localRechargePack = rechargePack
                if (isJusPayInitSuccess) {
                    isLoadCalledOnButtonClick = false
                    juspayTransApiCall(rechargePack)
                } else {
                    isLoadCalledOnButtonClick = true
                    callJusPayLoadApiCall()
                }
            }
        }
        voipRechargeTriggerDialog?.show()
    }

    private fun conditionToShowTarotPopup(cardToBeSelect: Int, fromCard: Int) {
        // No tarot popup is shown once the call was ended from the HangUp action; an empty
        // astrologer name falls back to "Astrologer".
        if (!isFromHangupButton) {
            if (mAstrologerName != null && !mAstrologerName.isNullOrEmpty()) {
                showTarotRequestDialog(mAstrologerName ?: "Astrologer", cardToBeSelect, fromCard)
            } else {
                showTarotRequestDialog("Astrologer", cardToBeSelect, fromCard)
            }
        }
    }

    //Show TarotRequest Dialog
    private fun showTarotRequestDialog(
        mAstrologerName: String,
        cardToBeSelect: Int,
        fromCard: Int
    ) {
        // Any tarot dialog on screen is replaced. Its bottom offset clears an open extension
        // dialog first, else an open recharge dialog, using that dialog's height plus 300,
        // otherwise 250.
        if (mTarotCardSelectionRequestDialog != null) {
            if (mTarotCardSelectionRequestDialog?.isShowing!!) {
                mTarotCardSelectionRequestDialog?.dismiss()
            }
        }
        var spaceFromBottomTarot = 250
        if (extensionDialogVoip != null && extensionDialogVoip?.isShowing == true) {
            val dialogHeight = extensionDialogVoip?.window?.decorView?.height ?: 0
            spaceFromBottomTarot = dialogHeight + 300
        } else {
            if (voipRechargeTriggerDialog != null && voipRechargeTriggerDialog?.isShowing == true) {
                val dialogHeight = voipRechargeTriggerDialog?.window?.decorView?.height ?: 0
                spaceFromBottomTarot = dialogHeight + 300
            }
        }
        mTarotCardSelectionRequestDialog = VoipTarotCardSelectionRequestDialog(
            this,
            mAstrologerName,
            object : TarotCardSelectionInterface {
                // Showing the card closes this dialog, raises the tarot dialog event and opens
                // TarotCardActivity with the layout number, name and card counts.
                override fun onShowCardClick() {
                    if (mTarotCardSelectionRequestDialog != null) {
                        if (mTarotCardSelectionRequestDialog?.isShowing!!) {
                            mTarotCardSelectionRequestDialog?.dismiss()
                        }
                    }
                    hideDialogEventBase(DialogPusherEventData(DialogType.TarotCardDialog))
                    startActivity(
                        Intent(
                            this@VoipFullScreenActivity,
                            TarotCardActivity::class.java
                        ).putExtra("from", "MainScreen")
                            .putExtra("cardNumber", mTarotImageNumber)
                            .putExtra("astrologerName", mAstrologerName)
                            .putExtra("cardToBeSelect", cardToBeSelect)
                            .putExtra("fromCard", fromCard)
                    )
                    mFirebaseAnalytics?.a(Bundle(), "call_tarot_card_first_dl_show_click")
                }
            }, spaceFromBottomTarot
        )
        mFirebaseAnalytics?.a(Bundle(), "call_first_tarot_card_dialog")
        mTarotCardSelectionRequestDialog?.show()
        // Once a request dialog has been shown the tarot icon stays visible so the user can reopen
        // the request.
        binding.rlTarotCard.visibility = View.VISIBLE
        // Closing the dialog refreshes the active call unless the end button was used.
        mTarotCardSelectionRequestDialog?.setOnDismissListener { onTarotRequestDialogDismiss(this, it) }
    }

    private fun callActiveCallChatApi() {
        // Needs network and a stored login id, which is parsed with toInt; the result comes back
        // to getActiveCallChatResponse.
        if (AdviceUtils.isNetworkConnected && AppPreferences.getuserLoginId(this) != null) {
            activeCallChatApiCall?.getActiveCallChat(AppPreferences.getuserLoginId(this)!!.toInt())
        }
    }

    private fun callRechargePackApi(callSessionId: Int) {
        // Creates a new API call object each time; the packs arrive in getRechargePackSuccess.
        getTopRechargePacksByAstrologerPriceApiCall =
            GetTopRechargePacksByAstrologerPriceApiCall(this, this)
        getTopRechargePacksByAstrologerPriceApiCall?.getTopRechargePacks(
            callSessionId
        )
    }

    private fun juspayTransApiCall(rechargePack: RechargePack?) {
        // Does nothing offline or with a null pack. The bonus flag is true only when the pack's
        // cashback is above 0.0, so 0.0 or no cashback gives false; the session id is the one
        // stored in preferences.
        if (AdviceUtils.isNetworkConnected) {
            mJusPayTrainInitApiCall = JusPayTranInitApiCall(this, this)
            if (rechargePack != null) {
                val cashbackAmount = rechargePack.cashbackAmount
                val isTnbBonus = cashbackAmount != null && cashbackAmount.value > 0.0
                mJusPayTrainInitApiCall.loadJusPayTranInit(
                    JusPayTranMainRequest(
                        CreateUserRechargeOrder(
                            rechargePack.userRechargePackId,
                            null,
                            null,
                            true,
                            AppPreferences.getCallSessionId(this),
                            isTnbBonus
                        ),
                    ),
                )
                try {
                    val bundle = Bundle()
                    bundle.putString(
                        "item_id",
                        AppPreferences.getCallSessionId(this).toString()
                    )
                    bundle.putString(
                        "item_name",
                        rechargePack.userRechargePackId.toString()
                    )
                    mFirebaseAnalytics?.a(bundle, "Recharge_Attempted")
                } catch (e: Exception) {
                }
            }
        }
    }

    //RotgTriggered
    private fun newRechargeOnTheGoResponse(data: String) {
        // Moves the recharge event to the main thread, since it changes dialogs and views;
        // runOnUiThread runs it at once when already on that thread.
        try {
            runOnUiThread {
                onRechargeOnTheGoResponse(this@VoipFullScreenActivity, data)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels pending voip request work, stops ringing, hides every control and closes the device
     * and settings dialogs.
     */
    private fun hideAllIcons() {
        AdviceUtils.cancelVoipRequests(this)
        VibrationAndAudioManager.getInstance().stop()
        binding.clCallControls.visibility = View.GONE
        binding.ivReject.visibility = View.GONE
        binding.tvRejectLabel.visibility = View.GONE
        binding.ivAccept.visibility = View.GONE
        binding.tvAcceptLabel.visibility = View.GONE
        binding.rlTarotCard.visibility = View.GONE
        binding.tvTimer.visibility = View.GONE
        binding.tvTimerLabel.visibility = View.GONE
        if (audioDevicesDialog != null && audioDevicesDialog?.isShowing!! && !isFinishing) {
            audioDevicesDialog?.dismiss()
        }
        if (openSettingDialog != null && openSettingDialog?.isShowing!!) {
            openSettingDialog?.dismiss()
        }
        // Delay execution using Handler
        navigateHandler.removeCallbacks(navigateRunnable)
        // The earlier callback is removed first, so repeated calls keep a single pending
        // navigation and restart the 5 second wait.
        navigateHandler.postDelayed(navigateRunnable, 5000) // 5000ms = 5 seconds
    }

    private fun observers() {
        // Tarot selection results: when the first card's session differs from the stored one, the
        // new session is stored and a popup opens using the last card's totalCards and the
        // response's maxCard; for the same session the icon is shown, with the badge only when the
        // last card is valid and not yet selected.
        mVoipViewModel.mTarotSelectionResponse.observe(this) {
            if (it is ApiState.Success) {
                val data = it.data?.data
                if (data != null) {
                    if (data.cardSelection != null) {
                        if (data.cardSelection.isNotEmpty()) {
                            if (data.cardSelection[0] != null) {
                                if (data.cardSelection[0].callSessionId != AppPreferences.getTarotCardCallId(
                                        this
                                    )
                                ) {
                                    AppPreferences.setTarotCardCallId(data.cardSelection[0].callSessionId, this)
                                    mTarotImageNumber = data.layoutNumber
                                    conditionToShowTarotPopup(
                                        data.cardSelection[data.cardSelection.size - 1].totalCards,
                                        data.maxCard
                                    )
                                    binding.rlTarotCard.visibility = View.GONE
                                } else {
                                    binding.rlTarotCard.visibility = View.VISIBLE
                                    mFirebaseAnalytics?.a(Bundle(), "call_tarot_card_initiate")
                                    if (data.cardSelection[data.cardSelection.size - 1].isValid && !data.cardSelection[data.cardSelection.size - 1].isCardSelected) {
                                        binding.tvTarotBadge.visibility = View.VISIBLE
                                    } else {
                                        binding.tvTarotBadge.visibility = View.INVISIBLE
                                    }
                                }
                            } else {
                                binding.rlTarotCard.visibility = View.GONE
                            }
                        } else {
                            binding.rlTarotCard.visibility = View.GONE
                        }
                    } else {
                        binding.rlTarotCard.visibility = View.GONE
                    }
                } else {
                    binding.rlTarotCard.visibility = View.GONE
                }
            }
        }
        // The accept button is re-enabled for success and error; a 200 status switches to the
        // call, any other status clears the screen and returns home after 5 seconds, and null data
        // changes nothing else.
        mVoipViewModel.mVoiceAcceptApiResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    binding.ivAccept.isEnabled = true
                    try {
                        val data = it.data
                        if (data != null) {
                            if (data.statusCode == 200) {
                                handleButtonOnAcceptSuccess()
                            } else {
                                hideAllIcons()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                is ApiState.Loading -> {

                }

                is ApiState.Error -> {
                    binding.ivAccept.isEnabled = true
                }
            }
        }
        // A rejected call shows "Call Rejected", then hideAllIcons clears the controls and returns
        // to MainActivity after 5 seconds.
        mVoipViewModel.mVoiceRejectApiResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    binding.ivReject.isEnabled = true
                    val data = it.data
                    if (data != null) {
                        handleButtonOnRejectSuccess()
                        hideAllIcons()
                    }
                }

                is ApiState.Loading -> {

                }

                is ApiState.Error -> {
                    binding.ivReject.isEnabled = true
                }
            }
        }
        // The extension dialog closes whatever the result; only a true result opens the success
        // dialog.
        mExtensionViewModel.extendDurationResponse.observe(this) {
            if (extensionDialogVoip != null && extensionDialogVoip?.isShowing!! && !isFinishing) {
                extensionDialogVoip?.dismiss()
            }
            if (it) {
                showSuccessDialog()
            }
        }
    }

    /**
     * Set by showExtensionDialog, read once by showSuccessDialog and then reset to 0 there.
     */
    private var spaceFromBottomTryBuy = 0

    //Success Dialog for Try and Buy
    private fun showSuccessDialog() {
        // The success dialog takes the offset left by the extension dialog, then clears it, and
        // the call state is refreshed so the new duration is picked up.
        if (successDialogVoip != null && successDialogVoip?.isShowing!! && !isFinishing) {
            successDialogVoip?.dismiss()
        }
        successDialogVoip = SuccessDialogVoip(this, spaceFromBottomTryBuy) { action ->
            successDialogVoip?.dismiss()
            when (action) {
                1 -> {
                    if (successDialogVoip != null && successDialogVoip?.isShowing!! && !isFinishing) {
                        successDialogVoip?.dismiss()
                    }
                }
            }
        }
        spaceFromBottomTryBuy = 0
        successDialogVoip?.show()
        callActiveCallChatApi()
    }

    /**
     * On success the call state is refreshed at once; after an error it is refreshed only when the
     * user presses action 1 in the dialog.
     */
    private fun showROTGSuccessDialog(isError: Boolean) {
        if (voipROTGSuccessErrorDialog != null && voipROTGSuccessErrorDialog?.isShowing!! && !isFinishing) {
            voipROTGSuccessErrorDialog?.dismiss()
        }
        voipROTGSuccessErrorDialog =
            VoipROTGSuccessDialogVoip(this, isError, localRechargePack) { action ->
                voipROTGSuccessErrorDialog?.dismiss()
                when (action) {
                    1 -> {
                        if (voipROTGSuccessErrorDialog != null && voipROTGSuccessErrorDialog?.isShowing!! && !isFinishing) {
                            voipROTGSuccessErrorDialog?.dismiss()
                        }
                        callActiveCallChatApi()
                    }
                }
            }
        voipROTGSuccessErrorDialog?.show()
        if (!isError) {
            callActiveCallChatApi()
            try {
                val bundle = Bundle()
                bundle.putString(
                    "item_id",
                    AppPreferences.getCallSessionId(this).toString()
                )
                mFirebaseAnalytics?.a(bundle, "Recharge_Successful")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the process payload from the transaction result, keeps the order id and hands it to
     * HyperServices; a JSONException here returns before the analytics below.
     */
    private fun jusPaySdkInit(jusPayInitTranResult: JusPayInitTranResult) {
        try {
            val juspaydata = JSONObject()
            juspaydata.put("requestId", jusPayInitTranResult.requestId)
            juspaydata.put("service", jusPayInitTranResult.jusPayService)
            juspaydata.put("betaAssets", jusPayInitTranResult.betaAssets)
            val innerPayload = JSONObject()
            innerPayload.put("action", jusPayInitTranResult.action)
            innerPayload.put("merchantId", jusPayInitTranResult.merchantId)
            innerPayload.put("clientId", jusPayInitTranResult.clientId)
            innerPayload.put("orderId", jusPayInitTranResult.orderId)
            mOrderId = jusPayInitTranResult.orderId
            innerPayload.put("amount", jusPayInitTranResult.amount.value.toDouble())
            innerPayload.put("customerId", jusPayInitTranResult.customerId)
            innerPayload.put("customerEmail", jusPayInitTranResult.emailAddress)
            innerPayload.put("customerMobile", jusPayInitTranResult.mobileNumber)
            innerPayload.put("orderDetails", jusPayInitTranResult.orderDetails)
            innerPayload.put("signature", jusPayInitTranResult.signature)
            innerPayload.put("merchantKeyId", jusPayInitTranResult.merchantKeyId)
            innerPayload.put("environment", jusPayInitTranResult.environment)
            juspaydata.put("payload", innerPayload)
            hyperServices.process(juspaydata)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        try {
            // After process starts, the recharge dialog is closed and a checkout event is pushed;
            // "Order Value" 500 is added only for country "IN", and the currency is INR for "IN"
            // and USD for anything else.
            if (voipRechargeTriggerDialog != null){
                voipRechargeTriggerDialog?.dismiss()
            }
            val bundle = Bundle()
            bundle.putString(
                "CustomerId_OrderId",
                jusPayInitTranResult.customerId + " _ " + jusPayInitTranResult.orderId
            )
            val eventAttributes: MutableMap<String, Any> = HashMap()
            eventAttributes["Order Id"] = jusPayInitTranResult.orderId
            if (AppPreferences.getCountryShortName(this).equals("IN", true)) {
                eventAttributes["Order Value"] = 500
            }
            if (AppPreferences.getCountryShortName(this).equals("IN", true)) {
                eventAttributes["Currency Type"] = "INR"
            } else {
                eventAttributes["Currency Type"] = "USD"
            }
            eventAttributes["Status"] = "Success"
            cleverTapAPI?.pushEvent("Proceed to checkout", eventAttributes)
        } catch (e: java.lang.Exception) {
            // Failures while reporting the checkout are sent to the crash reporter instead of
            // interrupting the payment.
            CrashReporter.getInstance().recordException(e)
        }
    }

    override fun onJusPayTranInitError(error: String?) {
        // A failed transaction init only closes the recharge dialog; the chosen pack is kept.
        voipRechargeTriggerDialog?.dismiss()
    }

    override fun onJusPayTranInitSuccess(juspayTranMainData: JuspayTranMainData?) {
        if (juspayTranMainData != null) {
            if (juspayTranMainData.data != null) {
                val jusPayInitTranResult =
                    juspayTranMainData.data.jusPayInitTranResult
                if (jusPayInitTranResult != null) {
                    // The tarot dialog is closed before the payment screen starts; responses
                    // without a transaction result do nothing.
                    if (mTarotCardSelectionRequestDialog != null) {
                        if (mTarotCardSelectionRequestDialog?.isShowing!!) {
                            mTarotCardSelectionRequestDialog?.dismiss()
                        }
                    }
                    jusPaySdkInit(jusPayInitTranResult)
                }
            }
        }
    }

    override fun getRechargePackError(message: String?) {
    }

    /**
     * With EventBus's default posting thread mode this runs on the thread that posted the event,
     * so both handlers move their work onto the main thread; other pusher types are ignored.
     */
    @Subscribe
    fun getPusherEventResponse(pusherEvent: PusherEventData) {
        val action = pusherEvent.data
        when (pusherEvent.pusherType) {
            PusherType.TarotRequest -> {
                setPusherTarotResponse(action)
            }

            PusherType.RechargeOnTheGo -> {
                newRechargeOnTheGoResponse(action)
            }

            else -> {}
        }
    }

    @Subscribe
    fun hideDialogFromPusherStatus(pusherDialogType: DialogPusherEventData) {
        // Only the tarot card dialog type is handled, by closing that dialog while it shows.
        when (pusherDialogType.pusherDialogType) {
            DialogType.TarotCardDialog -> {
                if (mTarotCardSelectionRequestDialog != null) {
                    if (mTarotCardSelectionRequestDialog?.isShowing!!) {
                        mTarotCardSelectionRequestDialog?.dismiss()
                    }
                }
            }

            else -> {}
        }
    }

    private fun setPusherTarotResponse(data: String?) {
        runOnUiThread {
            onPusherTarotResponse(this@VoipFullScreenActivity, data)
        }
    }

    private fun hideAllDialogs() {
        // Dismiss any open dialogs
        networkSnackBar?.dismiss()
        if (voipRechargeTriggerDialog != null && voipRechargeTriggerDialog?.isShowing!! && !isFinishing) {
            voipRechargeTriggerDialog?.dismiss()
        }
        if (voipROTGSuccessErrorDialog != null && voipROTGSuccessErrorDialog?.isShowing!! && !isFinishing) {
            voipROTGSuccessErrorDialog?.dismiss()
        }
        if (successDialogVoip != null && successDialogVoip?.isShowing!! && !isFinishing) {
            successDialogVoip?.dismiss()
        }
        if (extensionDialogVoip != null && extensionDialogVoip?.isShowing!! && !isFinishing) {
            extensionDialogVoip?.dismiss()
        }
        if (audioDevicesDialog != null && audioDevicesDialog?.isShowing!! && !isFinishing) {
            audioDevicesDialog?.dismiss()
        }
        if (openSettingDialog != null) {
            if (openSettingDialog?.isShowing!!) {
                openSettingDialog?.dismiss()
            }
        }
        if (mTarotCardSelectionRequestDialog != null) {
            if (mTarotCardSelectionRequestDialog?.isShowing!!) {
                mTarotCardSelectionRequestDialog?.dismiss()
            }
        }
    }

    /**
     * The text is placed into the message, for example "Audio" gives a request for permission for
     * Audio; a dialog already showing is closed first.
     */
    private fun settingDialog(text: String?) {
        if (openSettingDialog != null && openSettingDialog?.isShowing!!) {
            openSettingDialog?.dismiss()
        }
        openSettingDialog = null
        openSettingDialog = OpenSettingDialog(
            this,
            "Permission Request",
            "We need you to grant permission \nfor $text",
            "Cancel",
            "Ok"
        )
        openSettingDialog?.show()
    }

    /**
     * Replaces the snackbar's own text view with a custom row on a transparent background, 200
     * pixels above the bottom and full width; any failure while building it is swallowed and no
     * snackbar appears.
     */
    private fun showCustomSnackBar(parentView: View) {
        try {
            networkSnackBar = Snackbar.make(parentView, "", BaseTransientBottomBar.LENGTH_INDEFINITE)
            val bindingInflate =
                LinearRowBinding.inflate(LayoutInflater.from(parentView.context))
            bindingInflate.labelView.text = "Please check the internet connection."
            networkSnackBar?.view?.setBackgroundColor(Color.TRANSPARENT)
            val snackTextView =
                networkSnackBar?.view?.findViewById<View>(com.google.android.material.R.id.snackbar_text)
            val snackbarLayout = snackTextView?.parent as ViewGroup
            snackbarLayout.removeAllViews()
            snackbarLayout.addView(bindingInflate.rootLayout)
            val params = networkSnackBar?.view!!.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = 200
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            networkSnackBar?.view!!.layoutParams = params
            networkSnackBar?.show()
        } catch (e : Exception){}
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through onBackPressed, so the back callback registered in
        // onCreate decides what happens.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pausing clears isOnActivity, so pusher recharge events stop fetching packs until the screen
     * resumes.
     */
    override fun onPause() {
        isOnActivity = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isOnActivity = true
        // Every return to the screen, such as coming back from a tarot activity, re-reads the call
        // state unless the call was ended from the HangUp action.
        if (!isFromHangupButton) {
            callActiveCallChatApi()
        }
    }

    override fun onStop() {
        isOnActivity = false
        super.onStop()
    }

    internal fun startBlinking() {
        // Only the first call loads and starts the animation; later calls while blinking do
        // nothing.
        if (blinkAnimation == null) {
            blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink)
            binding.tvTimer.startAnimation(blinkAnimation)
        }
    }

    internal fun stopBlinking() {
        if (blinkAnimation != null) {
            binding.tvTimer.clearAnimation()
            blinkAnimation = null
        }
    }

    override fun getRechargePackSuccess(getTopRechargePackResponse: GetTopRechargePackResponse?) {
        // After a hang-up no pack dialog opens; otherwise isCallInitForExtension chooses the
        // extension dialog or the recharge dialog.
        if (!isFromHangupButton) {//Don't show dialog
            if (isCallInitForExtension) {
                showExtensionDialog(getTopRechargePackResponse)
            } else {
                showVoipRechargeDialog(getTopRechargePackResponse)
            }
        }
    }

    /**
     * Companion functions take the activity as a parameter and can reach its private members, so
     * the listeners, runnable and main-thread posts above all delegate here.
     */
    companion object {
        /** The tarot request dialog's dismissal, also reached through the shared dismiss listener. */
        @JvmStatic
        fun onTarotRequestDialogDismiss(activity: VoipFullScreenActivity, dialog: DialogInterface?) {
            // The end button sets callEndButtonAction, which stops a refresh when the dialog
            // closes after the call ends.
            if (!activity.callEndButtonAction) {
                activity.callActiveCallChatApi()
            }
        }

        /** Entry point for the permission result CallbackRouter delivers: as the launcher's own callback. */
        @JvmStatic
        fun onPermissionsResult(activity: VoipFullScreenActivity, permissionsGranted: Map<String, Boolean>) {
            // Same steps as the launcher callback: explain permanently denied permissions, then
            // accept only when the full set is granted.
            activity.handlePermissionResults(permissionsGranted)
            if (activity.areAllPermissionsGranted()) {
                activity.actionOnAcceptBtn(activity.voipCallSessionId, activity.requestId)
            }
        }

        // The call buttons' steps, the delayed return home and the pusher events' main-thread steps (also the runnable dispatchers' entry points)
        @JvmStatic
        fun clickAcceptButton(owner: VoipFullScreenActivity): Unit = with(owner) {
            mFirebaseAnalytics?.a(Bundle(), "voip_accept_click")
            // Accepting starts with the permission check, which sends the accept request once
            // permissions allow it.
            permissionHandleOnAccept()
        }

        @JvmStatic
        fun clickRejectButton(owner: VoipFullScreenActivity): Unit = with(owner) {
            mFirebaseAnalytics?.a(Bundle(), "voip_reject_click")
            // Disabled until the reject response observer re-enables it, so only one reject
            // request is sent.
            binding.ivReject.isEnabled = false
            actionOnRejectBtn(voipCallSessionId, requestId)
        }

        @JvmStatic
        fun clickEndCallButton(owner: VoipFullScreenActivity): Unit = with(owner) {
            mFirebaseAnalytics?.a(Bundle(), "voip_end_btn_click")
            actionOnEndBtn()
        }

        @JvmStatic
        fun navigateToMainActivity(owner: VoipFullScreenActivity): Unit = with(owner) {
            // Starts MainActivity, then finishAffinity closes this activity and the ones below it
            // in the task.
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }

        @JvmStatic
        fun onRechargeOnTheGoResponse(owner: VoipFullScreenActivity, data: String): Unit = with(owner) {
            // Parses the pusher payload with Gson; try-and-buy takes precedence over
            // recharge-on-the-go, and dialogs for inactive features are closed first.
            val rechargeOnTheGoResponse =
                Gson().fromJson(data, RechargeOnTheGoResponse::class.java)
            if(!rechargeOnTheGoResponse.isTnbExtActive){
                if (extensionDialogVoip != null && extensionDialogVoip?.isShowing!! && !isFinishing) {
                    extensionDialogVoip?.dismiss()
                }
            }
            if(!rechargeOnTheGoResponse.isRotgActive){
                if (voipRechargeTriggerDialog != null && voipRechargeTriggerDialog?.isShowing!! && !isFinishing){
                    voipRechargeTriggerDialog?.dismiss()
                }
            }
            if (rechargeOnTheGoResponse.isTnbExtActive) {
                // The audio cue is emitted even while the screen is paused, but packs are fetched
                // only while it is on screen.
                if (isCustomerAccepted == true) {
                    VoipCallingRepository.emitPlayTryBuyAudio(true)
                    if(isOnActivity){
                        isCallInitForExtension = true
                        callRechargePackApi(rechargeOnTheGoResponse.callSessionId)
                    }
                }
            } else if (rechargeOnTheGoResponse.isRotgActive) {
                if (isCustomerAccepted == true) {
                    VoipCallingRepository.emitPlayROTGAudio(true)
                    if(isOnActivity){
                        // Setting isCalledOnce here stops the next active-call refresh from
                        // requesting recharge packs a second time.
                        isCalledOnce = true
                        isCallInitForExtension = false
                        callRechargePackApi(rechargeOnTheGoResponse.callSessionId)
                    }
                }
            }
        }

        @JvmStatic
        fun onPusherTarotResponse(owner: VoipFullScreenActivity, data: String?): Unit = with(owner) {
            // Follows the same session rule as the tarot observer: a new session is stored and
            // opens the popup with the icon and badge hidden, while the same session shows the
            // icon and the badge without checking the card's state. Parse errors are printed and
            // ignored.
            try {
                val tarotPusherResponse: TarotPusherResponse = Gson().fromJson(data, TarotPusherResponse::class.java)
                if (tarotPusherResponse.data != null) {
                    if (tarotPusherResponse.data.selectedCards != null) {
                        if (tarotPusherResponse.data.selectedCards.isNotEmpty()) {
                            if (tarotPusherResponse.data.selectedCards[0] != null) {
                                if (tarotPusherResponse.data.selectedCards[0].callSessionId != AppPreferences.getTarotCardCallId(
                                        this
                                    )
                                ) {
                                    AppPreferences.setTarotCardCallId(tarotPusherResponse.data.selectedCards[0].callSessionId, this)
                                    mTarotImageNumber = tarotPusherResponse.data.layoutNumber
                                    conditionToShowTarotPopup(
                                        tarotPusherResponse.data.selectedCards[tarotPusherResponse.data.selectedCards.size - 1].totalCards,
                                        tarotPusherResponse.data.maxCard
                                    )
                                    binding.rlTarotCard.visibility = View.GONE
                                    binding.tvTarotBadge.visibility = View.INVISIBLE
                                } else {
                                    binding.rlTarotCard.visibility = View.VISIBLE
                                    binding.tvTarotBadge.visibility = View.VISIBLE
                                    mFirebaseAnalytics?.a(Bundle(), "call_tarot_card_initiate")
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
