/*
 * Runs the user's side of a timed chat consultation over a Sendbird group channel, with tarot card
 * requests and attachments. onCreate builds the view binding, reads intent extras, registers the
 * bus and connectivity receiver and starts the template and tarot requests; API helpers report
 * back through the overrides. getActiveCallChatResponse turns the server's talk time into a
 * countdown, starts a 2-second repeating timer and loads messages. endChatSession calls the
 * end-chat API, and the review authorization result picks a feedback sheet, a cashback sheet or
 * leaving. Lifecycle methods add and remove the channel handler and tarot subscription.
 */
package com.telvavia.phone.advice.javaclass

import app.instance.NotificationActionHandler
import api.UserListRequest
import attachment.AttachmentHandler
import callback.CallbackRunner
import camera.CameraPermissionCallback
import sendbird.chat.ChatInitializer
import app.binding.AboutUsBinding
import chat.channel.BaseChannel
import chat.channel.BroadcastErrorAction
import chatchannel.ChannelFetchTask
import chat.channel.ChannelType
import chat.channel.GroupChannel
import app.callback.dispatch.DispatchingLambda as ChannelResult
import app.ui.callbacks.ActionTimerTask
import app.ui.callbacks.ActivityRatingSubmitter
import app.ui.callbacks.AppCallbackTask as CallbackDispatcher
import app.ui.callbacks.ChatEventHandler as ChatChannelHandler
import app.ui.callbacks.ChatConnectionCallback
import app.ui.callbacks.ChatCountdownTimer
import app.ui.callbacks.ChatErrorCallback
import app.ui.callbacks.ChatPusherRunnable
import app.ui.callbacks.ChatScreenBaseActivity
import app.ui.callbacks.ChatScreenClickListener
import app.ui.callbacks.ChatScreenHolder
import app.ui.callbacks.ChatScreenObserver
import app.ui.callbacks.ChatScrollListener
import app.ui.callbacks.ChatUiRunnable
import app.ui.callbacks.ConnectCompletionHandler
import chatscreen.FileMessageCallback
import app.ui.callbacks.MessageListCallback
import app.ui.callbacks.ChatStatusHandler as OnlineStatusHandler
import app.ui.callbacks.SendMessageCallback
import app.ui.callbacks.TarotCardSelectionListener
import app.chat.command.MessageAckCommand
import app.callbacks.CommonUtils
import crash.CrashReporter
import app.core.dispatch.Subscribe as BusEvent
import app.core.dispatch.EventBus as MessageBus
import app.core.CallbackAdapter as AudioRecordCallback
import app.core.InstabugFacade as UserEventLogger
import app.executor.ExecutorHelper
import app.features3.MultiTypeHandler
import listeners.ChatDialogListener
import app.listeners4.ChatScreenHost
import app.listeners4.TemplateListener
import log.Logger
import params.InitParams
import params.MessageListParams
import app.preferences.AppPreferences
import app.pusher.PusherEventData
import query.QueryErrors
import app.query.UserListQuery
import app.update.DispatchReceiver
import app.anim.TouchRouter
import request.RequestHelper
import app.channel.sync.SyncTask as QueryResultHandler
import storage.StoragePermissionCallback
import app.datetime.CleverTapApi as EventTracker
import app.wallet.ActionInvoker
import app.feedback.MultiTextWatcher
import app.feedback.RatingDialog
import worker.GetChannelTask

import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Vibrator
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.ChatMessageAdapter
import com.telvavia.phone.advice.adapters.MessageWrapper
import com.telvavia.phone.advice.apicall.chatAuthorizationApiCall.ChatAuthorizeForReviewApiCall
import com.telvavia.phone.advice.apicall.chatAuthorizationApiCall.ChatAuthorizedToReviewInterfaceData
import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel
import com.telvavia.phone.advice.apicall.userchattemplateapi.UserChatTemplateApiInterface
import com.telvavia.phone.advice.apicall.userchattemplateapi.userchattemplatebean.UserChatTemplateMainResponse
import com.telvavia.phone.advice.apicall.userchattemplateapi.userchattempleateapicall.UserChatTemplateApiCall
import com.telvavia.phone.advice.dialoginterface.AstrologerLeftChatDialog
import com.telvavia.phone.advice.dialoginterface.ChatEarlyDisconnectDialog
import com.telvavia.phone.advice.dialoginterface.ChatEndDialog
import com.telvavia.phone.advice.dialoginterface.ChatMsgTemplateDialog
import com.telvavia.phone.advice.dialoginterface.ChatScreenErrorDialog
import com.telvavia.phone.advice.dialoginterface.ChatendInternet
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertLessThan4mCallChatBottomSheetDialogFragment
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MultiQueueUserAcceptChat
import com.telvavia.phone.advice.multiQueue.apiCall.userEndChat.MultiQueueUserEndChat
import com.telvavia.phone.advice.multiQueue.apiCall.userEndChat.UserEndChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.userEndChat.UserEndChatInterface
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog
import com.telvavia.phone.advice.session_booking.utils.FileUtilsNew
import com.telvavia.phone.advice.tarotSelection.FullTarotImageDialog
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionApiCall
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

import `in`.juspay.services.HyperServices

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.Timer

/**
 * Implements the listener interfaces of the API helpers it creates (template, tarot, end-chat,
 * active-chat, accept-chat and review authorization). Each helper is constructed with this
 * activity as its listener and reports success or error through the matching override below.
 */
open class ChatScreenActivity : ChatScreenBaseActivity(),
    ChatScreenHost, ChatAuthorizedToReviewInterfaceData, ChatDialogListener, TemplateListener,
    UserChatTemplateApiInterface, TarotSelectionInterface, UserEndChatInterface, ActiveCallChatInterface,
    MqUserAcceptChatInterface, app.listeners4.CallbackMarkerL0 {

    /**
     * Repeating timer built in getActiveCallChatResponse, with its first run at once and then
     * every 2000 ms on the Timer's own background thread; endChatAndExit, endChatSession,
     * finishChatSession and onDestroy cancel it.
     */
    @JvmField
    var refreshTimer: Timer? = null
    /**
     * Built lazily and made non-cancelable in showInternetDialog, then reused on later calls;
     * onDestroy dismisses it if it is showing.
     */
    @JvmField
    var internetDialog: ChatendInternet? = null
    @JvmField
    var ePassViewModel: EPassViewModels? = null
    var userEndChatApi: UserEndChatApiCall? = null
    var extensionViewModel: ExtensionViewModel? = null
    @JvmField
    var hyperServices: HyperServices? = null
    @JvmField
    var activeCallChatApi: ActiveCallChatApiCall? = null
    /**
     * Message templates from the template API. onCreate creates it empty before the request
     * starts, and each successful response appends its data, so a second success adds its entries
     * again.
     */
    @JvmField
    var templateList: ArrayList<Any?>? = null
    /**
     * Non-null only while an animation is set on the chat timer text; stopBlinking clears that
     * view's animation and resets this to null.
     */
    @JvmField
    var blinkAnimation: Animation? = null
    var vibrator: Vibrator? = null
    @JvmField
    var boldTypeface: Typeface? = null
    @JvmField
    var regularTypeface: Typeface? = null
    /**
     * Consultation sound created in onCreate; onDestroy releases it and sets the field to null, so
     * it must not be used after that.
     */
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var templateDialog: ChatMsgTemplateDialog? = null
    @JvmField
    var analyticsTracker: NotificationActionHandler? = null
    @JvmField
    var errorDialog: ChatScreenErrorDialog? = null
    /**
     * Created in onCreate and again in isAuthorizeToReviewSuccess if null; shown there when the
     * review is not authorised and the cashback amount parses above zero.
     */
    var cashbackLessThan4mSheet: CashbackAlertLessThan4mCallChatBottomSheetDialogFragment? = null
    /**
     * Shown by isAuthorizeToReviewError, with an empty cashback amount as its argument.
     */
    @JvmField
    var cashbackMoreThan4mSheet: CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment? = null
    /**
     * Built in onCreate with two callbacks and this activity passed twice as listener;
     * isAuthorizeToReviewSuccess fills its arguments and shows it, and onDestroy dismisses it if
     * showing.
     */
    var feedbackSheet: FeedbackBottomSheetDialogFragment? = null
    @JvmField
    var pendingSheet: RatingDialog? = null
    @JvmField
    var ratingSheet: RatingAndGiftingBottomSheetDialog? = null
    // Feedback result: whether this chat's feedback is still to be given
    var feedbackPending: Boolean = true
    fun updateFeedbackState(pending: Boolean) {
        feedbackPending = pending
    }
    var settingsDialog: OpenSettingDialog? = null
    // Record-audio permission state read after a denial: the latest rationale answer, and a second flag that also holds the settings prompt back.
    var permissionState: Boolean = false
    var isSessionReady: Boolean = false
    var isChannelReady: Boolean = false
    /**
     * File that launchCamera creates and hands to the TakePicture launcher as a FileProvider URI,
     * so the camera writes the picture into it.
     */
    var cameraImageFile: File? = null
    var tarotImageDialog: FullTarotImageDialog? = null
    /**
     * From the intentCalledFrom extra. Only the value OneRupeeConsult, compared ignoring case,
     * sends a non-root exit back to MainActivity instead of a plain finish.
     */
    var calledFrom: String? = null
    lateinit var binding: AboutUsBinding
    /**
     * Countdown over the talk time. getActiveCallChatResponse replaces it; endChatAndExit,
     * endChatSession, showAstrologerLeftDialog and onDestroy cancel it.
     */
    var chatCountDownTimer: ChatCountdownTimer? = null
    var isTyping: Boolean = false
    var userChatTemplateApi: UserChatTemplateApiCall? = null
    /**
     * Read from the app preferences key ChatEndTimeInSecond, with 80 when the key is absent.
     */
    var chatEndTimeSeconds = 0
    @JvmField
    var messageAdapter: ChatMessageAdapter? = null
    /**
     * Group channel used for sending, typing and end events. sendTextMessage, sendFileMessage and
     * sendTypingStatus return early while it is null, and fetchChannel then fetches by channelUrl
     * instead.
     */
    @JvmField
    var sendBirdChannel: GroupChannel? = null
    var tarotSelectionApi: TarotSelectionApiCall? = null
    @JvmField
    var channelUrl: String? = null
    @JvmField
    var astrologerName: String? = null
    @JvmField
    var tarotSelectionDialog: TarotCardSelectionRequestDialog? = null
    @JvmField
    var userChatId: String? = null
    var astroChatId: String? = null
    var chatTime: String? = null
    var progressDialog: ProgressDialog? = null
    var profileImage: String? = null
    @JvmField
    var earlyDisconnectDialog: ChatEarlyDisconnectDialog? = null
    /**
     * Zero means no ChatLogId extra was given; endChatSession logs its retry event only for a
     * non-zero id.
     */
    @JvmField
    var chatLogId = 0
    var eventLogger: EventTracker? = null
    var inputMethodManager: InputMethodManager? = null
    /**
     * onStop cancels this timer and clears the field.
     */
    @JvmField
    var pendingCountDownTimer: CountDownTimer? = null
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * Status payload from the userActiveChatData extra, or null when that extra is absent.
     */
    @JvmField
    var activeChatStatus: ChatStatusPusherResponse? = null
    var astrologerLeftDialog: AstrologerLeftChatDialog? = null
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    @JvmField
    var exitDialog: ChatEndDialog? = null
    var authorizeReviewApi: ChatAuthorizeForReviewApiCall? = null
    /**
     * Set by endChatAndExit, endChatSession and onDestroy. Once true, onResume and
     * onSendbirdConnected stop registering the channel handler, and onResume stops re-requesting
     * the active chat.
     */
    var chatEnded = false
    /**
     * When 1, the next back press resets it to 0, hides the options view and clears the input
     * field.
     */
    var backPressState = 0
    @JvmField
    var isConnected: Boolean = false
    /**
     * Reason sent with the end-chat request. It starts as Error and showAstrologerLeftDialog sets
     * Astro Ended Chat. Four values starting with sendBird make endChatSession log a retry event.
     */
    @JvmField
    var leaveRemark: String? = "Error"
    /**
     * From the userAcceptChat extra, false when absent.
     */
    @JvmField
    var acceptedFromQueue = false
    @JvmField
    var queuePosition = 0
    @JvmField
    var showEndConfirm: Boolean = true
    /**
     * Set when the queue accept response carries data; onResume re-requests the active chat only
     * when this is true and the network is up.
     */
    var chatAccepted = false
    /**
     * Guards the tarot channel. It is set before each subscribe in onCreate and onResume and
     * cleared before each unsubscribe in onStop and onDestroy, so each step runs once per
     * start/stop cycle.
     */
    var channelSubscribed = false
    var tarotChannelName: String? = null
    /**
     * The same list instance is passed to the adapter's constructor. getTarotCardSelectionResponse
     * adds selected card ids to it without duplicates and then tells the adapter to redraw.
     */
    val selectedCardIds: ArrayList<Int> = ArrayList()
    /**
     * Stays -1 until a tarot response with a non-empty card selection sets the server's layout
     * number.
     */
    @JvmField
    var layoutNumber = -1
    /**
     * Set in onCreate together with the disabled send and attach buttons; while it is true,
     * onBackPressed does nothing at all.
     */
    @JvmField
    var isChatLocked: Boolean = false
    @JvmField
    var cameraRequested: Boolean? = false
    var galleryRequested: Boolean? = false
    var audioRequested: Boolean? = false
    var templateRequested: Boolean? = false
    /**
     * From the active chat summary. True shows the record button and timer view and makes the
     * options view invisible; false shows the options view and hides both.
     */
    var isAudioAndImageEnabled: Boolean? = false
    var callSessionId: Int? = null

    /**
     * Registered for CONNECTIVITY_CHANGE in onCreate. onDestroy unregisters it, and also its
     * network callback when one was set.
     */
    val connectivityReceiver = DispatchReceiver(this, 4)
    /**
     * The result launchers are created as property initializers because registerForActivityResult
     * must run before the activity reaches STARTED; calling it later, for example from a click
     * handler, throws.
     */
    @JvmField
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 0) as ActivityResultCallback<ActivityResult>)
    val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(this, 1) as ActivityResultCallback<Map<String, Boolean>>)
    val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), AttachmentHandler(this, 13))
    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this, 15))
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), CallbackDispatcher(this, 2) as ActivityResultCallback<Uri?>)
    @JvmField
    val pickDocumentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), CallbackDispatcher(this, 6) as ActivityResultCallback<Uri?>)
    @JvmField
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), StoragePermissionCallback(this, 12))

    /**
     * Order matters. The binding must exist before any binding access, the bus and receiver
     * registered here are paired with unregistration in onDestroy, and the send and attach buttons
     * start disabled and dimmed.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every required child is looked up by id below. A null result throws through missingView
        // with the resource name, so a layout lacking any of these ids fails here instead of at a
        // later use.
        val view = layoutInflater.inflate(2131558441, null, false)
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val attachImage = ViewBindings.findChildViewById<ImageView>(view, 2131361987)
            ?: throw missingView(2131361987)
        val endChatButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362159)
            ?: throw missingView(2131362159)
        val messageList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362358)
            ?: throw missingView(2131362358)
        val astrologerText = ViewBindings.findChildViewById<TextView>(view, 2131362363)
            ?: throw missingView(2131362363)
        val statusText = ViewBindings.findChildViewById<TextView>(view, 2131362364)
            ?: throw missingView(2131362364)
        // Looked up only to enforce that the view exists; the result is not kept, as with the
        // other bare lookups below.
        ViewBindings.findChildViewById<View>(view, 2131362662) ?: throw missingView(2131362662)
        val headerText = ViewBindings.findChildViewById<TextView>(view, 2131362737)
            ?: throw missingView(2131362737)
        val cameraImage = ViewBindings.findChildViewById<ImageView>(view, 2131363244)
            ?: throw missingView(2131363244)
        val galleryImage = ViewBindings.findChildViewById<ImageView>(view, 2131363255)
            ?: throw missingView(2131363255)
        val menuImage = ViewBindings.findChildViewById<ImageView>(view, 2131363375)
            ?: throw missingView(2131363375)
        val profileImageView = ViewBindings.findChildViewById<ImageView>(view, 2131363403)
            ?: throw missingView(2131363403)
        val verifiedImage = ViewBindings.findChildViewById<ImageView>(view, 2131363404)
            ?: throw missingView(2131363404)
        val sendImage = ViewBindings.findChildViewById<ImageView>(view, 2131363778)
            ?: throw missingView(2131363778)
        ViewBindings.findChildViewById<ImageView>(view, 2131363801) ?: throw missingView(2131363801)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363857) ?: throw missingView(2131363857)
        // The inflated root itself must be a ConstraintLayout; otherwise the cast throws.
        val rootLayout = view as ConstraintLayout
        ViewBindings.findChildViewById<RelativeLayout>(view, 2131364228) ?: throw missingView(2131364228)
        val backImage = ViewBindings.findChildViewById<ImageView>(view, 2131364348)
            ?: throw missingView(2131364348)
        ViewBindings.findChildViewById<ImageView>(view, 2131364502) ?: throw missingView(2131364502)
        val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131364696)
            ?: throw missingView(2131364696)
        val sendingBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131364685)
            ?: throw missingView(2131364685)
        val inputLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364767)
            ?: throw missingView(2131364767)
        val audioRecordButton = ViewBindings.findChildViewById<RecordButton>(view, 2131364778)
            ?: throw missingView(2131364778)
        ViewBindings.findChildViewById<RelativeLayout>(view, 2131364864) ?: throw missingView(2131364864)
        val messageEditText = ViewBindings.findChildViewById<EditText>(view, 2131365119)
            ?: throw missingView(2131365119)
        val toolbarLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131365266)
            ?: throw missingView(2131365266)
        ViewBindings.findChildViewById<RelativeLayout>(view, 2131365498) ?: throw missingView(2131365498)
        val nameText = ViewBindings.findChildViewById<TextView>(view, 2131366629)
            ?: throw missingView(2131366629)
        ViewBindings.findChildViewById<TextView>(view, 2131366658) ?: throw missingView(2131366658)
        val timerText = ViewBindings.findChildViewById<TextView>(view, 2131366659)
            ?: throw missingView(2131366659)
        val typingText = ViewBindings.findChildViewById<TextView>(view, 2131366283)
            ?: throw missingView(2131366283)

        // Arguments are positional: 23 views in the constructor's order. Later code reaches views
        // only through the binding's own property names, which differ from these local names.
        binding = AboutUsBinding(
            rootLayout, attachImage, endChatButton, messageList, astrologerText,
            statusText, headerText, cameraImage, galleryImage, menuImage,
            profileImageView, verifiedImage, sendImage, backImage, loadingBar,
            sendingBar, inputLayout, audioRecordButton, messageEditText, toolbarLayout,
            nameText, timerText, typingText
        )
        setContentView(rootLayout)
        eventLogger = EventTracker.getInstance(this)
        // Starts client initialisation with an empty label when the client is not ready yet;
        // subscribeUserChannel further down checks the same flag again.
        if (!ChatInitializer.isReady) {
            connectSendBird("")
        }
        analyticsTracker = NotificationActionHandler(this)
        cashbackLessThan4mSheet = CashbackAlertLessThan4mCallChatBottomSheetDialogFragment()
        cashbackMoreThan4mSheet = CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment()
        // The sheet receives two callbacks and this activity twice as listener, and the instance
        // is kept for the whole activity lifetime.
        feedbackSheet = FeedbackBottomSheetDialogFragment(
            ActivityRatingSubmitter(this, 1)::invoke,
            ActionInvoker(this, 1)::invoke,
            this,
            this,
            null
        )
        // Input starts locked: send and attach are disabled and dimmed to 40 percent opacity, and
        // isChatLocked blocks the back button.
        binding.messageSendButton.setEnabled(false)
        binding.attachButton.setEnabled(false)
        isChatLocked = true

        binding.messageSendButton.setAlpha(0.4f)
        binding.attachButton.setAlpha(0.4f)
        // The same runnable that onResume posts when the client is ready.
        runOnUiThread(ChatUiRunnable(this, 2))
        // Registers for bus events delivered to getPusherEventResponse; onDestroy unregisters.
        MessageBus.getDefault().register(this)
        try {
            // Remove only this notification
            (getSystemService("notification") as NotificationManager).cancel(1000)
        } catch (e: Exception) {
            CrashReporter.getInstance().report(e)
        }

        AppUtils.loadPreferenceKeys(this)

        // All extras are read in one try. If one throws, for example the serializable cast of
        // userActiveChatData, the later extras keep their defaults but onCreate continues.
        try {
            channelUrl = getIntent().getStringExtra("ChannelName")
            // The channel URL is saved before the other extras are read, and putString with a null
            // value removes the key.
            val editor = getSharedPreferences("com.telvavia.phone.advice", MODE_PRIVATE).edit()
            editor.putString("ChatChannelUrl", channelUrl)
            editor.apply()

            astrologerName = getIntent().getStringExtra("AstrologerName")
            userChatId = getIntent().getStringExtra("UserChatId")
            astroChatId = getIntent().getStringExtra("AstroChatId")
            // chatLogId stays 0 unless the extra is present.
            if (getIntent().hasExtra("ChatLogId")) {
                chatLogId = getIntent().getIntExtra("ChatLogId", 0)
            }
            acceptedFromQueue =
                getIntent().getBooleanExtra("userAcceptChat", false)
            chatTime = getIntent().getStringExtra("ChatTime")
            profileImage = getIntent().getStringExtra("ProfileImage")
            activeChatStatus =
                getIntent().getSerializableExtra("userActiveChatData") as ChatStatusPusherResponse?

            if (getIntent().getStringExtra("intentCalledFrom") != null) {
                calledFrom = getIntent().getStringExtra("intentCalledFrom")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // register connection changed intent-filter
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(connectivityReceiver, filter)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        boldTypeface =
            Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF")
        regularTypeface =
            Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF")
        try {
            firebaseAnalytics!!.a(Bundle(), "Chat_Screen")
            UserEventLogger.logUserEvent("chat_initiate")
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        vibrator = getSystemService("vibrator") as Vibrator?
        mediaPlayer = MediaPlayer.create(this, R.raw.consultation_answer_sound)
        activeCallChatApi =
            ActiveCallChatApiCall(this, this)
        chatEndTimeSeconds = getSharedPreferences("com.telvavia.phone.advice", MODE_PRIVATE)
            .getInt("ChatEndTimeInSecond", 80)
        // The list is created before the request starts, so the success callback has a list to
        // append to; the result arrives in setOnUserChatTemplateSuccess or
        // setOnUserChatTemplateError.
        templateList = ArrayList()
        userChatTemplateApi = UserChatTemplateApiCall(
            this,
            this
        )
        userChatTemplateApi!!.getMsgChatTemplate()
        inputMethodManager = getSystemService("input_method") as InputMethodManager?

        hideSoftWindowKeyboard()

        userEndChatApi = UserEndChatApiCall(this, this)
        tarotSelectionApi = TarotSelectionApiCall(
            this, this
        )
        // The tarot request goes out with a null card list; its response is handled by
        // getTarotCardSelectionResponse.
        val request =
            TarotCardRequest()
        request.setCards(null)
        tarotSelectionApi!!.tarotSelection(request)
        // Each ChatScreenClickListener gets an index that differs per view; this method uses the
        // indices 0 to 4, 6 and 7.
        binding.sendIcon.setOnClickListener(ChatScreenClickListener(this, 0))
        binding.timerView.setOnClickListener(ChatScreenClickListener(this, 1))

        binding.recordButton.setAudioRecordListener(AudioRecordCallback(this, 12))
        binding.recordButton.setBeepEnabled(true)
        val recorder = binding.recordButton
        val touchView = recorder.recordView
        // The record view may be absent, in which case no touch routing is installed.
        if (touchView != null) {
            touchView.setOnTouchListener(TouchRouter(recorder, 0))
        }

        // Attach and send are made not clickable here; onResume makes them clickable once the chat
        // client is ready.
        binding.attachButton.setClickable(false)
        binding.attachButton.setOnClickListener(ChatScreenClickListener(this, 2))
        binding.sendButton.setClickable(false)
        // The adapter shares selectedCardIds and gets a type handler. The message list is attached
        // with a vertical linear layout manager and a scroll listener.
        messageAdapter = ChatMessageAdapter(
            this,
            selectedCardIds,
            MultiTypeHandler(
                this,
                15
            )
        )

        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(messageAdapter)
        binding.recyclerView.addOnScrollListener(ChatScrollListener(this))

        binding.messageInput.addTextChangedListener(MultiTextWatcher(this, 5))

        binding.optionsView.setOnClickListener(ChatScreenClickListener(this, 3))

        binding.backButton.setOnClickListener(ChatScreenClickListener(this, 4))

        // Opens the realtime connection before the tarot channel is subscribed below.
        setPusherConnection()

        // The tarot channel is subscribed only when a token and a non-empty login id exist;
        // otherwise tarotChannelName stays null and onResume does not subscribe either.
        if (AppPreferences.getRealToken(this) != null && AppPreferences.getUserLoginId(
                this
            ) != null && !AppPreferences.getUserLoginId(
                this
            )!!.isEmpty()
        ) {
            val userId =
                AppPreferences.getUserLoginId(this)
            if (!this.channelSubscribed) {
                this.channelSubscribed = true
                // For login id 42 the channel is NotifySelectTarotCardChannel-42. As in onResume,
                // it is unsubscribed first and then subscribed with its event name.
                tarotChannelName =
                    "NotifySelectTarotCardChannel-" + userId
                unSubscribeChannel(tarotChannelName)
                subscribePusherChannel(
                    AdviceEventType.TarotRequest,
                    tarotChannelName,
                    "NotifySelectTarotCardChannelEventName"
                )
            }
        }

        binding.sendButton.setOnClickListener(ChatScreenClickListener(this, 6))

        binding.messageSendButton.setClickable(false)
        binding.messageSendButton.setOnClickListener(ChatScreenClickListener(this, 7))

        // Connects the user to the chat service, or initialises the client when it is not ready
        // yet.
        subscribeUserChannel()

        binding.userName.setText(astrologerName)

        // Kept for onBackPressed, which lets it handle the back key before the screen does.
        hyperServices = HyperServices(this)
        ePassViewModel = ViewModelProvider(this).get(
            EPassViewModels::class.java
        )

        // Observers 2 and 3 watch the two payment responses, and getJusPayload then starts the
        // payload request.
        ePassViewModel!!.mJusPayloadMainDataResponse.observe(this, ChatScreenObserver(this, 2))
        ePassViewModel!!.mJusPayTranMainDataResponse.observe(this, ChatScreenObserver(this, 3))

        ePassViewModel!!.getJusPayload()

        extensionViewModel = ViewModelProvider(this).get(
            ExtensionViewModel::class.java
        )

        // Progress and error messages from the extension view model go to observers 0 and 1.
        extensionViewModel!!.progress
            .observe(this, ChatScreenObserver(this, 0))
        extensionViewModel!!.errorMessage
            .observe(this, ChatScreenObserver(this, 1))
    }

    /**
     * userLoginId must be a decimal integer string, because it is converted with toInt. The result
     * arrives in getActiveCallChatResponse or getActiveCallChatError.
     */
    fun requestActiveCallChat(userLoginId: String?) {
        activeCallChatApi!!.getActiveCallChat(userLoginId!!.toInt())
        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Active_CallChat_Api_Call")
    }

    /**
     * The whole response chain is checked first. A null response, data, inner response or chat
     * summary shows the internet dialog, unless the astrologer-left dialog has already been
     * created.
     */
    final override fun getActiveCallChatResponse(activeCallChatResponse: ActiveCallChatResponse?) {
        if (activeCallChatResponse != null && activeCallChatResponse.getData() != null && activeCallChatResponse.getData()!!
                .getResponse() != null && activeCallChatResponse.getData()!!.getResponse()!!
                .getActiveChatSummary() != null
        ) {
            firebaseAnalytics!!.a(Bundle(), "MQ_Active_CallChat_Api_Success")

            // callSessionId and the audio/image flag are taken from each valid response,
            // overwriting earlier values.
            this.callSessionId = activeCallChatResponse.getData()!!.getResponse()!!.getCallSessionId()
            this.isAudioAndImageEnabled = activeCallChatResponse.getData()!!.getResponse()!!
                .getActiveChatSummary()!!.getAudioAndImagEenable()

            if (this.isAudioAndImageEnabled!!) {
                // The delayed runnable is posted only when the record button goes from GONE to
                // visible, so repeated responses do not post it again.
                if (binding.recordButton.visibility == View.GONE) {
                    binding.recordButton.postDelayed(ChatUiRunnable(this, 0), 2000)
                }
                binding.recordButton.visibility = View.VISIBLE
                binding.timerView.visibility = View.VISIBLE
                binding.optionsView.visibility = View.INVISIBLE
            } else {
                binding.optionsView.visibility = View.VISIBLE
                binding.recordButton.visibility = View.GONE
                binding.timerView.visibility = View.GONE
            }

            // Talk time wins. With talk time 00:20:00 and max duration 00:30:00, the countdown
            // uses 20 minutes and chatTime becomes 00:30:00. With an empty talk time and max
            // duration 00:30:00, both become 00:30:00. With neither, the countdown uses 00:59:00
            // and chatTime is unchanged.
            val talkTime: String?
            if (activeCallChatResponse.getData()!!.getResponse()!!.getTalkTime() != null && !activeCallChatResponse.getData()!!
                    .getResponse()!!.getTalkTime()!!.isEmpty()
            ) {
                talkTime = activeCallChatResponse.getData()!!.getResponse()!!.getTalkTime()
                if (activeCallChatResponse.getData()!!.getResponse()!!.getMaxDuration() != null && !activeCallChatResponse.getData()!!
                        .getResponse()!!.getMaxDuration()!!.isEmpty()
                ) {
                    chatTime = activeCallChatResponse.getData()!!.getResponse()!!.getMaxDuration()
                }
            } else if (activeCallChatResponse.getData()!!.getResponse()!!.getMaxDuration() != null && !activeCallChatResponse.getData()!!
                    .getResponse()!!.getMaxDuration()!!.isEmpty()
            ) {
                talkTime = activeCallChatResponse.getData()!!.getResponse()!!.getMaxDuration()
                chatTime = talkTime
            } else {
                talkTime = "00:59:00"
            }
            if (talkTime != null && !talkTime.isEmpty()) {
                // A result of 0 covers both an unparseable string and 00:00:00; either one shows
                // the internet dialog instead of starting the chat.
                val milliseconds = parseTimeToMillis(talkTime)
                if (milliseconds == 0L) {
                    if (astrologerLeftDialog == null) {
                        this.showInternetDialog()
                    }
                } else {
                    // The Firebase messaging token is fetched only with a network connection, and
                    // its completion goes to CallbackDispatcher.
                    if (AdviceUtils.isNetworkConnected) {
                        try {
                            FirebaseMessaging.getInstance().token
                                .addOnCompleteListener(
                                    CallbackDispatcher(
                                        this,
                                        5
                                    ) as com.google.android.gms.tasks.OnCompleteListener<String>
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        // The repeating task is created only while no timer exists. With delay 0
                        // and period 2000 it runs at once and then every two seconds on the
                        // Timer's background thread.
                        if (refreshTimer == null) {
                            refreshTimer = Timer()
                            refreshTimer!!.scheduleAtFixedRate(ActionTimerTask(this, 0), 0, 2000)
                        }
                        // The adapter gets the current channel, which may still be null, before
                        // loading. The progress bar replaces the send button until showMessageList
                        // swaps them back.
                        messageAdapter!!.channel = sendBirdChannel
                        binding.sendButton.setVisibility(View.GONE)
                        binding.progressBar.setVisibility(View.VISIBLE)
                        messageAdapter!!.loadMessages(
                            MessageListCallback(
                                this,
                                0
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // && binds tighter than ||, so the countdown is rebuilt when none exists yet
                    // or when this response carries a talk time. A response with only a max
                    // duration leaves a running countdown untouched.
                    if (chatCountDownTimer == null || activeCallChatResponse.getData()!!
                            .getResponse()!!.getTalkTime() != null && !activeCallChatResponse.getData()!!
                            .getResponse()!!.getTalkTime()!!.isEmpty()
                    ) {
                        if (chatCountDownTimer != null) {
                            // The old countdown is cancelled before it is replaced, so the old and
                            // new ones do not both tick.
                            chatCountDownTimer!!.cancel()
                        }
                        chatCountDownTimer =
                            ChatCountdownTimer(this, milliseconds)
                        chatCountDownTimer!!.start()
                    }
                }
            } else if (astrologerLeftDialog == null) {
                this.showInternetDialog()
            }
        } else if (astrologerLeftDialog == null) {
            this.showInternetDialog()
        }
    }

    final override fun getActiveCallChatError(s: String?) {
        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Active_CallChat_Api_Error")
    }

    /**
     * Runs after the user accepted a queued chat: it marks the chat accepted, requests the active
     * chat details and logs the acceptance. A response without data does nothing.
     */
    final override fun getMqUserAcceptChatResponse(
        acceptChat: MultiQueueUserAcceptChat?,
        pusherResponse: ChatStatusPusherResponse?
    ) {
        if (acceptChat != null && acceptChat.getData() != null) {
            chatAccepted = true
            val userLoginId =
                AppPreferences.getUserLoginId(this)

            if (activeCallChatApi != null && userLoginId != null && !userLoginId.isEmpty()) {
                this.requestActiveCallChat(userLoginId)
            }
            firebaseAnalytics!!.a(
                Bundle(),
                "MQ_Chat_AcceptReject_Api_Success"
            )

            // pusherResponse must be non-null whenever acceptChat has data.
            val consultationId = pusherResponse!!.chatLogId
            val astrologerId = "" + pusherResponse.astrologerLoginId
            val maxDuration = pusherResponse.maxDuration
            try {
                // The status event is built inside a try with an empty catch. If the astrologer
                // id, or the max duration in minutes, does not parse as a float, the whole event
                // is dropped and nothing else changes.
                val propertyMap = HashMap<String?, Any?>()
                propertyMap["Consultation Type"] = "Chat"
                propertyMap["Source"] = "Astro List"
                propertyMap["Consultation Category"] = "joinQ"
                propertyMap["Consultation Id"] = consultationId
                propertyMap["Astro Id"] = astrologerId.toFloat()
                propertyMap["Max Duration"] =
                    java.lang.Float.parseFloat(
                        AppUtils.timeToMinutes(
                            maxDuration
                        )
                    )
                propertyMap["Status"] = "Accept"
                eventLogger!!.pushEvent("Consultation Status", propertyMap)
            } catch (e: Exception) {
            }
        }
    }

    final override fun getMqUserAcceptChatError(s: String?) {
        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Chat_AcceptReject_Api_Error")
    }

    /**
     * Dispatches on the enum ordinal, so reordering the pusher type constants changes which events
     * reach this screen. Ordinals 2 and 7 go to the UI thread with different runnable indices; all
     * others are ignored.
     */
    @BusEvent
    open fun getPusherEventResponse(pusherEventUpdateMessage: PusherEventData) {
        val typeOrdinal = pusherEventUpdateMessage.pusherType.ordinal
        val data = pusherEventUpdateMessage.data

        when (typeOrdinal) {
            2 -> this.runOnUiThread(ChatPusherRunnable(this, data, 1))
            7 -> this.runOnUiThread(ChatPusherRunnable(this, data, 0))
            else -> {}
        }
    }

    /**
     * Applied only when the selection list is non-empty. The layout number is stored, each
     * selected card id is added once, and the adapter is notified for every selected card,
     * including ones already present.
     */
    final override fun getTarotCardSelectionResponse(mainResponse: TarotListMainResponse?) {
        if (mainResponse != null && mainResponse.getData() != null && mainResponse.getData()!!
                .getCardSelection() != null && !mainResponse.getData()!!.getCardSelection()!!
                .isEmpty()
        ) {
            layoutNumber = mainResponse.getData()!!.getLayoutNumber()
            for (i in 0..<mainResponse.getData()!!.getCardSelection()!!.size) {
                if (mainResponse.getData()!!.getCardSelection()!!.get(i).isCardSelected()) {
                    val cardId =
                        mainResponse.getData()!!.getCardSelection()!!.get(i)
                            .getTarotCardSelectionId()
                    if (!selectedCardIds.contains(cardId)) {
                        this.selectedCardIds.add(cardId)
                    }
                    messageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    final override fun getTarotCardSelectionError(s: String?) {
    }

    /**
     * Hides the loading bar and shows the send button again, the reverse of the loading step in
     * getActiveCallChatResponse.
     */
    fun showMessageList() {
        binding.progressBar.setVisibility(View.GONE)
        binding.sendButton.setVisibility(View.VISIBLE)
    }

    /**
     * A non-null response sends a channel event with callback 3 and a null one with callback 4;
     * the analytics name depends on whether the data carries an error.
     */
    final override fun getUserEndChatInterfaceResponse(userEndChat: MultiQueueUserEndChat?) {
        if (userEndChat != null) {
            if (sendBirdChannel != null) {
                sendBirdChannel!!.sendEvent(ChatErrorCallback(this, 3))
            }
            if (userEndChat.getData() != null && userEndChat.getData()!!.getError() != null) {
                com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "User_End_Chat_Error_Api")
            } else {
                com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "User_End_Chat_Api_Success")
            }
        } else {
            if (sendBirdChannel != null) {
                sendBirdChannel!!.sendEvent(ChatErrorCallback(this, 4))
            }
            com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "User_End_Chat_Error_Api")
        }
    }

    /**
     * A failed end-chat call still sends a channel event, here with callback 0.
     */
    final override fun getUserEndChatInterfaceError(s: String?) {
        if (sendBirdChannel != null) {
            sendBirdChannel!!.sendEvent(ChatErrorCallback(this, 0))
        }
        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "User_End_Chat_Api_Error")
    }

    /**
     * Dismisses only a showing dialog, and only while the activity is neither finishing nor
     * destroyed.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && !this.isFinishing() && !this.isDestroyed() && progressDialog!!.isShowing()) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Stops both timers, marks the chat ended and clears the global active-screen flag before
     * leaving. If this activity is not the task root and was not opened from OneRupeeConsult, it
     * just finishes. Otherwise, for example when it is the task root, it starts MainActivity in a
     * cleared task and finishes the whole affinity.
     */
    fun endChatAndExit() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }

        if (chatCountDownTimer != null) {
            chatCountDownTimer!!.cancel()
        }

        chatEnded = true

        AdviceUtils.chatScreenActive = false

        // Clear notifications
        val notificationManager =
            getSystemService("notification") as NotificationManager
        notificationManager.cancel(1000)

        if (!this.isTaskRoot()) {
            if (calledFrom == null || calledFrom!!.isEmpty() || !calledFrom.equals(
                    "OneRupeeConsult",
                    ignoreCase = true
                )
            ) {
                finish()
                return
            }
        }
        val activity = Intent(this, MainActivity::class.java)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(activity)
        finishAffinity()
    }

    /**
     * With chatEnd true it only finishes. Otherwise it routes like endChatAndExit, but it clears
     * AdviceUtils.chatScreenActive only on the MainActivity path and leaves the timers and
     * chatEnded alone.
     */
    fun exitChatScreen(chatEnd: Boolean) {
        val notificationManager =
            getSystemService("notification") as NotificationManager
        notificationManager.cancel(1000)
        if (chatEnd) {
            finish()
        } else {
            if (!this.isTaskRoot()) {
                if (calledFrom == null || calledFrom!!.isEmpty() || !calledFrom.equals(
                        "OneRupeeConsult",
                        ignoreCase = true
                    )
                ) {
                    finish()
                    return
                }
            }
            AdviceUtils.chatScreenActive = false
            val activity = Intent(this, MainActivity::class.java)
            activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(activity)
            finishAffinity()
        }
    }

    /**
     * Stops both timers and marks the chat ended even when offline. The end-chat request, with
     * channelUrl, the login id as an integer and leaveRemark, is sent only with a network
     * connection; otherwise a toast is shown.
     */
    fun endChatSession() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }

        if (chatCountDownTimer != null) {
            chatCountDownTimer!!.cancel()
        }

        chatEnded = true
        if (AdviceUtils.isNetworkConnected) {
            userEndChatApi!!.userEndChat(
                channelUrl,
                AppPreferences.getUserLoginId(this)!!.toInt(),
                leaveRemark
            )
            try {
                val propertyMap = Bundle()
                propertyMap.putString("userChatId", userChatId)
                propertyMap.putString("channelUrl", channelUrl)
                propertyMap.putString("leaveRemark", leaveRemark)
                firebaseAnalytics!!.a(
                    propertyMap,
                    "leave_send_bird_channel"
                )
            } catch (e: Exception) {
            }
        } else {
            Toast.makeText(
                this,
                this.resources.getString(R.string.user_end_chat_net),
                Toast.LENGTH_SHORT
            ).show()
        }
        // The retry event is logged, online or offline, only when chatLogId is non-zero and
        // leaveRemark is one of the four Sendbird error remarks, compared ignoring case.
        if ((chatLogId != 0) && (leaveRemark.equals("sendBirdConnectError", ignoreCase = true) || leaveRemark.equals(
                "sendBirdGetChannelError",
                ignoreCase = true
            ) || leaveRemark.equals("sendBirdJoinChannelError", ignoreCase = true) || leaveRemark.equals(
                "sendBirdChannelRefresh",
                ignoreCase = true
            ))
        ) {
            val propertyMap = Bundle()
            propertyMap.putInt("chatId", chatLogId)
            firebaseAnalytics!!.a(propertyMap, "chat_end_retry_dialog")
        }
    }

    /**
     * The value goes under the ITEM_ID parameter. Nothing is logged while firebaseAnalytics is
     * null, and any failure is reported instead of thrown.
     */
    fun logFirebaseEvent(eventName: String?, value: String?) {
        try {
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, value)
                firebaseAnalytics!!.a(bundle, eventName)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().report(e)
        }
    }

    /**
     * A showing dialog is dismissed and the same instance is shown again. When the activity is
     * finishing, the session is ended instead of showing the dialog.
     */
    fun showInternetDialog() {
        if ((internetDialog != null) && (internetDialog!!.isShowing())) {
            internetDialog!!.dismiss()
        }
        if (internetDialog == null) {
            internetDialog = ChatendInternet(this, this)
            internetDialog!!.setCancelable(false)
        }
        if (!this.isFinishing()) {
            try {
                internetDialog!!.show()
            } catch (e: Exception) {
                CrashReporter.getInstance().report(e)
            }
        } else {
            endChatSession()
        }
    }

    /**
     * Hides the keyboard before ending the session.
     */
    fun finishChatSession() {
        hideSoftWindowKeyboard()
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        endChatSession()
    }

    /**
     * When the client is ready, drops the connection handler registered under astroChatId. It then
     * shows the progress dialog and calls the review authorization API; both result callbacks
     * dismiss that dialog.
     */
    fun requestReviewAuthorization() {
        if (ChatInitializer.isReady) {
            astroChatId?.let { ChatInitializer.removeConnectionHandler(it) }
        }
        authorizeReviewApi = ChatAuthorizeForReviewApiCall(this, this)
        try {
            showProgressDialog()
            authorizeReviewApi!!.joinQueueApi()
        } catch (e: NumberFormatException) {
            CrashReporter.getInstance().report(e)
        }
    }

    /**
     * The FileProvider authority is the package name plus .fileprovider, which must match a
     * provider declared in the manifest or getUriForFile throws. The URI goes to TakePicture,
     * which writes the photo into cameraImageFile.
     */
    fun launchCamera() {
        cameraImageFile = FileUtilsNew.createImageFile(this)
        if (cameraImageFile != null) {
            val uriForFile = FileProvider.getUriForFile(this, packageName + ".fileprovider", cameraImageFile!!)
            if (uriForFile != null) {
                takePictureLauncher.launch(uriForFile)
            }
        } else {
            Toast.makeText(this, "Unable to create file", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Without a channel object, the channel is fetched by channelUrl on the channel manager's
     * executor and reported to ChatScreenHolder. With one, it is fetched again by its own URL and
     * reported to ChatErrorCallback. In both paths, an empty URL or a rejected submission reaches
     * the handler as an error instead of being thrown.
     */
    fun fetchChannel() {
        val channel: BaseChannel? = sendBirdChannel
        if (channel == null) {
            val url = channelUrl
            val handler = ChatScreenHolder(this)
            val channelManager = ChatInitializer.getChatMain(true).channelManager()
            val channelType = ChannelType.GROUP
            // channelUrl must be non-null here; an empty string becomes an invalid-argument error.
            if (url!!.length == 0) {
                val error: Throwable = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.logError(error.message)
                CallbackRunner.run(handler, ChannelResult(12, null, error))
            } else if (ExecutorHelper.submit(
                    channelManager.executor,
                    GetChannelTask(channelManager, channelType, url, handler)
                ) == null
            ) {
                // A null from submit means the task was not accepted, and it is reported with
                // error code 800220.
                val error = SendbirdException("Couldn't handle getChannel() in worker.", 800220)
                CallbackRunner.run(handler, ChannelResult(12, null, error))
            }
        } else {
            val handler = ChatErrorCallback(this, 1)
            val channelType = ChannelType.GROUP
            val url = channel.channelUrl
            if (url.length == 0) {
                val error = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.logError(error.message)
                CallbackRunner.run(handler, BroadcastErrorAction(error, 0))
            } else {
                val channelManager = channel.channelManager
                if (ExecutorHelper.submit(
                        channelManager.executor,
                        ChannelFetchTask(channelManager, channelType, url, handler, 0)
                    ) == null
                ) {
                    val error = SendbirdException("Couldn't handle getChannel() in worker.", 800220)
                    CallbackRunner.run(handler, BroadcastErrorAction(error, 0))
                }
            }
        }
    }

    /**
     * Sends only with a network connection and a channel. The returned pending message is added to
     * the adapter at once, and the runnable is posted to run one second later.
     */
    fun sendFileMessage(params: FileMessageCreateParams) {
        if (AdviceUtils.isNetworkConnected) {
            val channel: BaseChannel = sendBirdChannel ?: return
            val callback = FileMessageCallback(this, 0)
            channel.ensureReady()
            // The sender gets a copy of the params, not the caller's object.
            val paramsCopy = params.copy()
            // The callback passed to the sender wraps the activity's own callback.
            val wrappedCallback = FileMessageCallback(callback, 1)
            val messageSender = channel.messageSender
            val fileMessage = messageSender.sendFileMessage(channel, paramsCopy, null, wrappedCallback)
            val wrapper = MessageWrapper()
            wrapper.item = fileMessage
            messageAdapter!!.addMessage(wrapper)
            binding.recyclerView.postDelayed(ChatUiRunnable(this, 3), 1000)
        } else {
            Toast.makeText(
                this,
                this.resources.getString(R.string.user_end_chat_net),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Unlike file messages, text messages are sent without a network check. Each one carries
     * custom type User and is added to the adapter as soon as sendUserMessage returns it.
     */
    fun sendTextMessage(message: String) {
        if (sendBirdChannel == null) {
            return
        }
        val params = UserMessageCreateParams()
        params.message = message
        params.customType = "User"
        val userMessage = sendBirdChannel!!.sendUserMessage(params, SendMessageCallback(this, 1))
        val wrapper = MessageWrapper()
        wrapper.item = userMessage
        messageAdapter!!.addMessage(wrapper)
        binding.recyclerView.postDelayed(ChatUiRunnable(this, 4), 1000)
    }

    // True when less than a minute separates the maximum duration from the shown timer
    fun isChatJustStarted(): Boolean {
        val maxDuration = chatTime
        var justStarted = false
        if (maxDuration != null && !maxDuration.isEmpty() && binding.chatTimeText.getText() != null
            && !binding.chatTimeText.getText().toString().isEmpty()
        ) {
            val maxCalendar = Calendar.getInstance()
            val timerCalendar = Calendar.getInstance()
            // Both strings must be in H:M:S form with three numeric parts. For example, chatTime
            // 00:30:00 and timer text 00:29:15 give 45 seconds, so this returns true. A timer text
            // larger than chatTime gives a negative difference, which also counts as under 60.
            val maxParts = chatTime!!.split(":")
            val timerParts = binding.chatTimeText.getText().toString().split(":")
            maxCalendar.set(Calendar.HOUR_OF_DAY, maxParts[0].toInt())
            maxCalendar.set(Calendar.MINUTE, maxParts[1].toInt())
            maxCalendar.set(Calendar.SECOND, maxParts[2].toInt())
            timerCalendar.set(Calendar.HOUR_OF_DAY, timerParts[0].toInt())
            timerCalendar.set(Calendar.MINUTE, timerParts[1].toInt())
            timerCalendar.set(Calendar.SECOND, timerParts[2].toInt())
            if ((maxCalendar.timeInMillis - timerCalendar.timeInMillis) / 1000L < 60L) {
                justStarted = true
            }
        }
        return justStarted
    }

    /**
     * The label tells the callback which caller started the connection: onCreate passes an empty
     * string, subscribeUserChannel passes setSendBirdConnection, and checkAstrologerOnline passes
     * getOnlineOfflineStatus.
     */
    fun connectSendBird(from: String?) {
        ChatInitializer.initWithConfig(
            InitParams(this),
            ChatConnectionCallback(this, from)
        )
    }

    // After a successful connect: the channel handler that onResume registers only when the client was already ready.
    fun onSendbirdConnected() {
        if (!chatEnded) {
            // Uses the same handler id that onPause unsubscribes.
            ChatInitializer.getChatMain(true).channelManager().handlerRegistry.subscribe(ChatChannelHandler(this), "CHANNEL_HANDLER_ID", false)
        }
    }

    fun subscribeUserChannel() {
        if (!ChatInitializer.isReady) {
            connectSendBird("setSendBirdConnection")
        } else {
            // When the client is ready, connects with userChatId, and does nothing if that id is
            // null.
            val userId = userChatId
            if (userId != null) {
                ChatInitializer.connect3(userId, ConnectCompletionHandler(this, 0))
            }
        }
    }

    // Typing start/end commands are throttled by the session's retry interval
    fun sendTypingStatus(isTyping: Boolean) {
        // Example with a 1000 ms interval: a start sent at t=0 blocks another start until t=1000,
        // but an end sent in between zeroes startTypingLastSentAt, so the next start goes out at
        // once. Each direction zeroes the other's timestamp for this reason.
        val currentChannel = sendBirdChannel ?: return

        val sessionContext = currentChannel.context

        if (isTyping) {
            this.isTyping = true
            if (System.currentTimeMillis() - currentChannel.startTypingLastSentAt >= sessionContext.retryPolicy!!.intervalMillis) {
                currentChannel.endTypingLastSentAt = 0L

                currentChannel.startTypingLastSentAt = System.currentTimeMillis()
                val startTypingCommand = MessageAckCommand(
                    2,
                    currentChannel.channelUrl,
                    currentChannel.startTypingLastSentAt
                )
                sessionContext.requestQueue()
                    .sendCommand(true, startTypingCommand, null)
            }
        } else {
            this.isTyping = false
            if (System.currentTimeMillis() - currentChannel.endTypingLastSentAt >= sessionContext.retryPolicy!!.intervalMillis) {
                currentChannel.startTypingLastSentAt = 0L

                currentChannel.endTypingLastSentAt = System.currentTimeMillis()
                val endTypingCommand = MessageAckCommand(
                    1,
                    currentChannel.channelUrl,
                    currentChannel.endTypingLastSentAt
                )
                sessionContext.requestQueue()
                    .sendCommand(true, endTypingCommand, null)
            }
        }
    }

    /**
     * Each call replaces the dialog with a new one. setContentView comes after show() because
     * showing first builds the dialog's default layout, which would otherwise replace the custom
     * one.
     */
    fun showProgressDialog() {
        try {
            if (!this.isFinishing() && !this.isDestroyed()) {
                if (progressDialog != null && progressDialog!!.isShowing()) {
                    progressDialog!!.dismiss()
                }
                progressDialog = null
                progressDialog = ProgressDialog(this)
                progressDialog!!.show()
                progressDialog!!.setProgressStyle(0)
                if (progressDialog!!.getWindow() != null) {
                    progressDialog!!.getWindow()!!.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT
                        )
                    )
                }
                progressDialog!!.setContentView(R.layout.progress_bar_custom)
                progressDialog!!.setCancelable(false)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().report(e)
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        // log tag of the tarot image and result callbacks
        const val TAG_openTarotImage = "openTarotImage"

        // Queries the astrologer's online state; the result arrives through OnlineStatusHandler
        @JvmStatic
        fun checkAstrologerOnline(activity: ChatScreenActivity): Boolean {
            if (ChatInitializer.isReady) {
                val queryIds: MutableList<String?> = ArrayList()
                queryIds.add(activity.astroChatId)
                val chatClient = ChatInitializer.getChatMain(true)
                val getUsersWithOnlineState = MessageListParams(
                    queryIds,
                    null,
                    null,
                    20
                )
                val sessionContext = chatClient.context
                val query = UserListQuery(sessionContext, getUsersWithOnlineState)
                val handler = OnlineStatusHandler(activity)
                synchronized(query) {
                    if (query.isLoading) {
                        CallbackRunner.run(handler, QueryErrors.inProgress)
                    } else if (!query.hasNext) {
                        CallbackRunner.run(handler, QueryErrors.noMoreResults)
                    } else {
                        // isLoading is set before the request goes out, so another load of this
                        // same query is rejected as in progress.
                        query.isLoading = true
                        val token = query.token
                        val limit = query.limit
                        val ids = query.ids
                        val filter = query.filter
                        val keyword = query.keyword
                        val request = UserListRequest(token, limit, ids, filter, keyword)
                        RequestHelper.send(
                            sessionContext.requestQueue(),
                            request,
                            QueryResultHandler(2, query, handler)
                        )
                    }
                }
            } else {
                activity.connectSendBird("getOnlineOfflineStatus")
            }
            return activity.isConnected
        }

        @JvmStatic
        fun removeFragmentByTag(fragmentManager: FragmentManager, tag: String?) {
            if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
                val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commit()
                }
            }
        }

        @JvmStatic
        fun parseTimeToMillis(timeStr: String): Long {
            val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"))
            var date: Date? = null
            try {
                date = sdf.parse(timeStr)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return if (date != null) date.getTime() else 0L
        }
    }

    /**
     * An old dialog is dismissed before a new one replaces it. A null message becomes an empty
     * string, and the layout number and card count travel in the listener.
     */
    fun showTarotCardSelectionDialog(
        layoutNumber: Int,
        numberOfCards: Int,
        message: String?
    ) {
        if ((tarotSelectionDialog != null) && (tarotSelectionDialog!!.isShowing()) && !this.isFinishing()) {
            tarotSelectionDialog!!.dismiss()
        }

        tarotSelectionDialog = null
        tarotSelectionDialog = TarotCardSelectionRequestDialog(
            this, message.orEmpty(),
            TarotCardSelectionListener(layoutNumber, numberOfCards, this)
        )

        if (!this.isFinishing()) {
            tarotSelectionDialog!!.show()
        }
    }

    /**
     * There are three outcomes. An authorised review opens the feedback sheet. Otherwise a call
     * chat log id is stored and a positive cashback amount opens the short-chat cashback sheet. An
     * empty cashback or a missing log id leaves through exitChatScreen(false). A null response, or
     * a non-empty cashback of zero or less, keeps the user here with nothing shown.
     */
    final override fun isAuthorizeToReviewSuccess(response: BaseConsultationResponseModel?) {
        dismissProgressDialog()
        if (response != null) {
            if (!this.isFinishing() && !this.isDestroyed()) {
                if ((((response.data != null) && response.data!!.consultationDetails != null) && response.data!!
                        .consultationDetails!!.authorise != null)
                    && response.data!!.consultationDetails!!.authorise!!
                ) {
                    // fullyRated defaults to false when the server omits it.
                    var fullyRated: Boolean? = false
                    if (response.data!!.consultationDetails!!.fullyRated != null) {
                        fullyRated = response.data!!.consultationDetails!!.fullyRated
                    }
                    val details = response.data!!.consultationDetails
                    if ((astrologerLeftDialog != null) && astrologerLeftDialog!!.isShowing()) {
                        astrologerLeftDialog!!.dismiss()
                    }
                    // The feedback sheet is filled and shown only if it is not already showing and
                    // the activity is alive; the keyboard is dismissed first.
                    if (!feedbackSheet!!.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
                        AppPreferences.setCallChatLogId(
                            this,
                            details!!.callChatLogId.toString()
                        )
                        try {
                            binding.messageInput.clearFocus()
                            hideSoftWindowKeyboard()
                            hideKeyboard()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The sheet opens as unread, with rating 0 and empty feedback;
                        // isRepeatUser is the negation of newUser.
                        val args = Bundle()
                        args.putBoolean("isRead", false)
                        args.putInt("userConsultationId", details!!.userConsultationId)
                        args.putInt("rating", 0)
                        args.putString("feedback", "")
                        args.putString("cashbackAmount", details.cashbackAmount)
                        args.putInt("CallLogId", details.callChatLogId)
                        args.putString("ProfileImage", profileImage)
                        args.putString("AstrologerName", details.astrologerFirstName)
                        args.putString("AstrologerLastName", details.astrologerLastName)
                        args.putString("consultationType", "Chat")
                        args.putBoolean("isAnonymousUser", details.anonymous)
                        args.putBoolean("isRepeatUser", !details.newUser)
                        args.putBoolean("fullyRated", fullyRated!!)
                        args.putBoolean(
                            "isFreeConsultation",
                            details.freeConsultation
                        )
                        args.putInt("astrologerLoginId", details.astrologerLoginId)
                        feedbackSheet!!.arguments = args
                        // The sheet is expanded, cannot be dragged or hidden, and keeps the soft
                        // keyboard visible.
                        feedbackSheet!!.setContentView(feedbackSheet!!.inflateBinding.root)

                        feedbackSheet!!.getWindow()!!
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                        feedbackSheet!!.behavior.state =
                            BottomSheetBehavior.STATE_EXPANDED
                        feedbackSheet!!.behavior.isDraggable = false
                        feedbackSheet!!.behavior.isHideable = false
                        feedbackSheet!!.show()

                        val consultationTypeChat = details.consultationType
                        val consultCategoryTypeChatCallBytton =
                            details.reviewScreenName
                        // The rating event is sent with the consultation type and the review
                        // screen name.
                        val RatingSelected =
                            analyticsTracker!!.createScreenParams("ChatScreen")
                        RatingSelected["ConsultationType"] = consultationTypeChat
                        RatingSelected["Consultation Category Type"] =
                            consultCategoryTypeChatCallBytton
                        analyticsTracker!!.trackEvent(
                            "RatingSelected",
                            RatingSelected
                        )
                    }
                } else {
                    if ((((response.data != null) && response.data!!.consultationDetails != null) && response.data!!
                            .consultationDetails!!.callChatLogId != null)
                    ) {
                        AppPreferences.setCallChatLogId(
                            this,
                            response.data!!.consultationDetails!!.callChatLogId.toString()
                        )
                        if (cashbackLessThan4mSheet == null) {
                            cashbackLessThan4mSheet =
                                CashbackAlertLessThan4mCallChatBottomSheetDialogFragment()
                        }
                        // A cashback whose first number is above zero shows the sheet; one whose
                        // first number is zero shows nothing and does not exit; an empty value
                        // exits.
                        if (!TextUtils.isEmpty(response.data!!.consultationDetails!!.cashbackAmount)) {
                            if (!cashbackLessThan4mSheet!!.isVisible()) {
                                try {
                                    if (AppUtils.parseFirstNumber(
                                            response.data!!.consultationDetails!!
                                                .cashbackAmount
                                        ) > 0
                                    ) {
                                        val args = Bundle()
                                        args.putString(
                                            "cashbackAmount",
                                            response.data!!.consultationDetails!!.cashbackAmount
                                        )
                                        cashbackLessThan4mSheet!!.setArguments(args)
                                        // Any fragment under the sheet's tag is removed first. The
                                        // sheet is shown only if the manager can still commit and
                                        // the sheet is not already added.
                                        removeFragmentByTag(
                                            supportFragmentManager,
                                            cashbackLessThan4mSheet!!.getTag()
                                        )
                                        if (!supportFragmentManager.isDestroyed() && !supportFragmentManager.isStateSaved() && !cashbackLessThan4mSheet!!.isAdded()) {
                                            cashbackLessThan4mSheet!!.show(
                                                supportFragmentManager,
                                                cashbackLessThan4mSheet!!.getTag()
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            this.exitChatScreen(false)
                        }
                    } else {
                        this.exitChatScreen(false)
                    }
                }
            }
        }
    }

    /**
     * On any authorization error, the long-chat cashback sheet is shown with an empty amount if it
     * exists and is not visible; the screen stays open.
     */
    final override fun isAuthorizeToReviewError(errorMsg: String?) {
        dismissProgressDialog()
        if ((cashbackMoreThan4mSheet != null) && !cashbackMoreThan4mSheet!!.isVisible()) {
            val args: Bundle = CommonUtils.createBundle("cashbackAmount", "")
            cashbackMoreThan4mSheet!!.setArguments(args)
            removeFragmentByTag(supportFragmentManager, cashbackMoreThan4mSheet!!.getTag())
            if (!supportFragmentManager.isDestroyed && !supportFragmentManager.isStateSaved && !cashbackMoreThan4mSheet!!.isAdded) {
                cashbackMoreThan4mSheet!!.show(
                    supportFragmentManager,
                    cashbackMoreThan4mSheet!!.getTag()
                )
            }
        }
    }

    /**
     * Stops the countdown and records Astro Ended Chat as the leave remark, which a later
     * endChatSession sends. Once created, this dialog also stops getActiveCallChatResponse from
     * showing the internet dialog.
     */
    fun showAstrologerLeftDialog() {
        if (chatCountDownTimer != null) {
            chatCountDownTimer!!.cancel()
        }
        leaveRemark = "Astro Ended Chat"
        if (astrologerLeftDialog != null) {
            if (astrologerLeftDialog!!.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
                astrologerLeftDialog!!.dismiss()
            }
            astrologerLeftDialog = null
        }
        astrologerLeftDialog = AstrologerLeftChatDialog(this, this, astrologerName)
        if (!astrologerLeftDialog!!.isShowing && !this.isFinishing && !this.isDestroyed) {
            try {
                astrologerLeftDialog!!.show()
            } catch (e: Exception) {
                CrashReporter.getInstance().report(e)
            }
        }
    }

    /**
     * Each call replaces the error dialog. Taps outside do not close it, and failures while
     * showing are only printed.
     */
    fun showErrorDialog(error: String?) {
        try {
            if (!this.isFinishing) {
                if ((errorDialog != null) && errorDialog!!.isShowing()) {
                    errorDialog!!.dismiss()
                }
                errorDialog = null
                errorDialog = ChatScreenErrorDialog(
                    this, error,
                    ChatScreenHolder(this)
                )
                errorDialog!!.setCanceledOnTouchOutside(false)
                errorDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The conditions run in order: the rating sheet may consume the key first, then hyperServices
     * gets it, and the screen reacts only if neither handled it and the chat is not locked.
     * super.onBackPressed is never called, so back does not close the screen directly. It shows
     * the early-disconnect dialog in the first minute, and the end-chat dialog after that.
     */
    final override fun onBackPressed() {
        val giftingSheet = ratingSheet
        if ((giftingSheet == null || !giftingSheet.isHyperServiceBackPressed()) &&
            (!hyperServices!!.onBackPressed() || !hyperServices!!.isInitialised()) && !isChatLocked
        ) {
            if (isChatJustStarted()) {
                if (earlyDisconnectDialog != null && earlyDisconnectDialog!!.isShowing() && !this.isFinishing()) {
                    earlyDisconnectDialog!!.dismiss()
                }
                earlyDisconnectDialog = ChatEarlyDisconnectDialog(this)
                earlyDisconnectDialog!!.show()
            } else {
                try {
                    firebaseAnalytics!!.a(Bundle(), "Chat_Screen_Back_Pressed")
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                if (exitDialog != null) {
                    exitDialog = null
                }
                exitDialog = ChatEndDialog(this, this, astrologerName)
                if (!exitDialog!!.isShowing()) {
                    exitDialog!!.show()
                }
            }
            if (backPressState == 1) {
                backPressState = 0
                binding.optionsView.setVisibility(View.GONE)
                binding.messageInput.setText("")
            }
            // The keyboard is hidden after either dialog is shown.
            inputMethodManager!!.hideSoftInputFromWindow(binding.messageInput.getWindowToken(), 0)
        }
    }

    /**
     * Undoes the registrations made in onCreate: the receiver, its network callback and the bus
     * subscription. Pending API calls are cancelled, timers stopped, the player released and open
     * dialogs dismissed before super.onDestroy.
     */
    final override fun onDestroy() {
        unregisterReceiver(connectivityReceiver)
        connectivityReceiver.chatNetworkCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        MessageBus.getDefault().unregister(this)
        stopBlinking()
        showMessageList()
        if (authorizeReviewApi != null) {
            authorizeReviewApi!!.canelCall()
        }

        if (activeCallChatApi != null) {
            activeCallChatApi!!.cancelCall()
        }

        if (userEndChatApi != null) {
            userEndChatApi!!.cancelCall()
        }
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        this.chatEnded = true
        AdviceUtils.emptyText

        if (chatCountDownTimer != null) {
            chatCountDownTimer!!.cancel()
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }

        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }

        if ((feedbackSheet != null) && feedbackSheet!!.isShowing()) {
            feedbackSheet!!.dismiss()
        }
        if (userChatTemplateApi != null) {
            userChatTemplateApi!!.canelCall()
        }
        if ((errorDialog != null) && errorDialog!!.isShowing()) {
            errorDialog!!.dismiss()
        }
        if ((internetDialog != null) && internetDialog!!.isShowing()) {
            internetDialog!!.dismiss()
        }
        if ((tarotImageDialog != null) && tarotImageDialog!!.isShowing()) {
            tarotImageDialog!!.dismiss()
        }

        if ((earlyDisconnectDialog != null) && earlyDisconnectDialog!!.isShowing()) {
            earlyDisconnectDialog!!.dismiss()
        }

        val tempChannelName = tarotChannelName
        // Unsubscribes the tarot channel only if onStop has not already done so.
        if (channelSubscribed) {
            channelSubscribed = false

            unSubscribeChannel(tempChannelName)
        }

        super.onDestroy()
    }

    /**
     * getIntent still returns the original intent because setIntent is not called, so the new
     * extras are not read. Only the notification is cleared and the active chat re-requested.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            (getSystemService("notification") as NotificationManager).cancel(1000)
        } catch (e: Exception) {
            CrashReporter.getInstance().report(e)
        }
        val userLoginId = AppPreferences.getUserLoginId(this)
        if (activeCallChatApi != null && userLoginId != null && !userLoginId.isEmpty()) {
            requestActiveCallChat(userLoginId)
        }
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button makes the same early-or-end dialog choice as onBackPressed, but
        // without the lock and payment checks, and it always consumes the event.
        if (item.getItemId() == android.R.id.home) {
            if (isChatJustStarted()) {
                if (earlyDisconnectDialog != null && earlyDisconnectDialog!!.isShowing() && !this.isFinishing()) {
                    earlyDisconnectDialog!!.dismiss()
                }
                earlyDisconnectDialog = ChatEarlyDisconnectDialog(this)
                earlyDisconnectDialog!!.show()
            } else {
                if (exitDialog != null) {
                    exitDialog = null
                }
                exitDialog = ChatEndDialog(this, this, astrologerName)
                if (!exitDialog!!.isShowing()) {
                    exitDialog!!.show()
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Typing is marked as ended before the activity leaves the foreground. The shared countdown is
     * cancelled and its finish step run at once.
     */
    final override fun onPause() {
        sendTypingStatus(false)
        if (ChatInitializer.isReady) {
            // The group chat connection handler and the channel handler are removed while paused;
            // onResume subscribes the channel handler again under the same id while the chat has
            // not ended.
            ChatInitializer.getChatMain(true).connectionHandlers.unsubscribe("CONNECTION_HANDLER_GROUP_CHAT")
        }
        if (ChatInitializer.isReady) {
            ChatInitializer.removeConnectionHandler("CHANNEL_HANDLER_ID")
            ChatInitializer.getChatMain(true).channelManager().handlerRegistry.unsubscribe("CHANNEL_HANDLER_ID")
        }
        // The app-wide player is paused, not released.
        val sharedPlayer = AppUtils.mediaPlayer
        if (sharedPlayer != null) {
            sharedPlayer.pause()
        }
        val sharedTimer = AppUtils.countDownTimer
        if (sharedTimer != null) {
            sharedTimer.cancel()
            sharedTimer.onFinish()
        }
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        // When the client is ready, attach, send and message send become clickable; onCreate left
        // them not clickable.
        if (ChatInitializer.isReady) {
            runOnUiThread(ChatUiRunnable(this, 2))
            binding.attachButton.setClickable(true)
            binding.messageSendButton.setClickable(true)
            binding.sendButton.setClickable(true)
        }
        // Re-subscribes the tarot channel that onStop dropped, but only when onCreate had built a
        // channel name.
        if (!channelSubscribed && tarotChannelName != null) {
            channelSubscribed = true
            unSubscribeChannel(tarotChannelName)
            subscribePusherChannel(
                AdviceEventType.TarotRequest,
                tarotChannelName,
                "NotifySelectTarotCardChannelEventName"
            )
        }
        if (!chatEnded) {
            // Active chat details are refreshed only for an accepted chat with a network
            // connection. The chat user is fetched again on each resume while the chat has not
            // ended.
            if (chatAccepted && AdviceUtils.isNetworkConnected) {
                val userLoginId = AppPreferences.getUserLoginId(this)
                if (activeCallChatApi != null && userLoginId != null && !userLoginId.isEmpty()) {
                    requestActiveCallChat(userLoginId)
                }
            }
            val userId = userChatId
            if (userId != null) {
                AppUtils.fetchChatUser(userId, CallbackDispatcher(this, 3))
            }
            if (ChatInitializer.isReady) {
                val channelHandler = ChatChannelHandler(this)
                Logger.logDebug("id: CHANNEL_HANDLER_ID, handler: " + channelHandler)
                val channelManager = ChatInitializer.getChatMain(true).channelManager()
                channelManager.handlerRegistry.subscribe(channelHandler, "CHANNEL_HANDLER_ID", false)
            }
        }
    }

    final override fun onStop() {
        val tempChannelName = tarotChannelName
        // Tarot events stop while the activity is stopped; onResume subscribes again.
        if (channelSubscribed) {
            channelSubscribed = false
            unSubscribeChannel(tempChannelName)
        }

        if (pendingCountDownTimer != null) {
            pendingCountDownTimer!!.cancel()
        }
        pendingCountDownTimer = null
        super.onStop()
    }

    fun openGallery() {
        // Restricts the picker to images; the picked URI goes to the pickMediaLauncher callback.
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build()
        pickMediaLauncher.launch(request)
    }

    final override fun setOnUserChatTemplateError(s: String?) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    final override fun setOnUserChatTemplateSuccess(response: UserChatTemplateMainResponse?) {
        // A null response is ignored; otherwise its data is appended to templateList.
        if (response != null) {
            templateList!!.addAll(response.getData())
        }
    }

    fun stopBlinking() {
        if (blinkAnimation != null) {
            binding.chatTimeText.clearAnimation()
            blinkAnimation = null
        }
    }

    // the views the generated view binder (ChatScreenActivity_ViewBinding) sets and clears
    @JvmField var chat_recycler_view: RecyclerView? = null
    @JvmField var imgvNewMessage: ImageView? = null
    @JvmField var imgvNewChat: ImageView? = null
    @JvmField var send_msg_edit: EditText? = null
    @JvmField var image_msg_send: ImageView? = null
    @JvmField var end_chat_text: TextView? = null
    @JvmField var chat_typing_status: TextView? = null
    @JvmField var chat_time_text: TextView? = null
    @JvmField var tvTitel: TextView? = null
    @JvmField var online_text: ImageView? = null
    @JvmField var imgvBack: ImageView? = null
    @JvmField var image_refresh: ImageView? = null
    @JvmField var progressBarRefresh: ProgressBar? = null
    @JvmField var msg_template_image: ImageView? = null
}
