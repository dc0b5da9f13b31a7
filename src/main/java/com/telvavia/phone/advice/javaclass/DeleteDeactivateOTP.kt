/*
 * Runs the last OTP step before an account is deleted or deactivated. It reads the reason and
 * account type from the launching intent and sends an OTP to the stored mobile number. It then
 * checks the entered code, calls the delete or deactivate API, and finally wipes the local
 * session. Two OTP paths share the screen, chosen once in onCreate from AppPreferences: in
 * Firebase phone auth, sendPhoneOtp starts verification and signInWithCredential completes it; in
 * the server OTP path, submitOtp passes the code straight to Deleteapi or Deactivatelapi. Results
 * come back through getAppDeleteUpdate, getAppDeactivateUpdate and the error callbacks, which
 * switch to the success layout and set accountDeleted. After that, the back button and the success
 * button both lead to clearSessionAndExit, which signs out of every provider and restarts
 * MainActivity in a new task.
 */
package com.telvavia.phone.advice.javaclass

import app.binding.HyperHost
import common.CommonUtils
import app.ui.callbacks.DeleteDeactivateOtpHiltBase
import deleteaccount.OtpRequestListener
import app.ui.callbacks.OtpVerificationListener
import app.ui.callbacks.PhoneAuthCallbacks
import app.instance.NotificationActionHandler
import app.wallet.LiveDataObserver
import app.preferences.AppPreferences
import app.update.DispatchReceiver
import reporting.CrashReporter
import app.timer.ScreenCountdownTimer
import app.view.ViewActionRunnable
import app.feedback.MultiTextWatcher
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.instabug.bug.SharedHelpers
import com.microsoft.clarity.Clarity
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.cleverTapProfileDelete.CleverProfileDeleteRequest
import com.telvavia.phone.advice.apicall.cleverTapProfileDelete.CleverTapProfileDeleteApiCall
import com.telvavia.phone.advice.apicall.deletedeactivate.DeactivateApiInterface
import com.telvavia.phone.advice.apicall.deletedeactivate.DeleteApiInterface
import com.telvavia.phone.advice.apicall.deletedeactivate.deactivateapi.Deactivatelapi
import com.telvavia.phone.advice.apicall.deletedeactivate.deactivatebean.DeactivatelMain
import com.telvavia.phone.advice.apicall.deletedeactivate.deleteapi.Deleteapi
import com.telvavia.phone.advice.apicall.deletedeactivate.deletebean.DeleteMain
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpApi
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.otpResend.viewmodel.ResendOtpViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.voip.VibrationAndAudioManager
import com.telvavia.phone.advice.voip.VoipCallingRepository
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit

/**
 * The activity implements the API listener interfaces itself, so Deactivatelapi, Deleteapi and
 * NewLoginOtpApi report back to the callback methods on this same instance.
 */
class DeleteDeactivateOTP
    : DeleteDeactivateOtpHiltBase(),
    DeactivateApiInterface, DeleteApiInterface, NewLoginOtpInterface, View.OnClickListener {
    lateinit var loginManager: LoginManager
    lateinit var speechHelper: NotificationActionHandler
    // Set once in onCreate from AppPreferences.isFirebaseOtpEnabled; every later choice between
    // the Firebase and server OTP paths reads this flag, so changing the preference does not
    // switch a running instance.
    var useFirebaseOtp=false
    // Exposed as a public field for Java code; onClick signs in with this credential directly when
    // autoVerified is true, bypassing the typed code.
    @JvmField
    var pendingCredential: PhoneAuthCredential? = null // Stores Firebase's credential
    @JvmField
    var autoVerified: Boolean = false
    // Created with the activity, registered for CONNECTIVITY_ACTION broadcasts in onCreate and
    // unregistered in onDestroy, so the two calls must stay paired.
    var connectivityReceiver: BroadcastReceiver? = DispatchReceiver(this, 5)
    lateinit var binding: HyperHost
    lateinit var resendOtpViewModel: ResendOtpViewModel
    // Filled from Settings.Secure in onCreate; sendOtpRequest prefers it over
    // AdviceUtils.fcmInstanceId as the device id sent with OTP requests.
    var androidId: String? = null
    lateinit var analytics: FirebaseAnalytics
    lateinit var typeface: Typeface
    lateinit var authCallbacks: PhoneAuthCallbacks
    // Needed by submitOtp on the Firebase path; while it is null or empty a typed code is not sent
    // for verification at all.
    @JvmField
    var verificationId: String? = null
    var firebaseAuth : FirebaseAuth? = null
    @JvmField
    var reasonId = 0
    @JvmField
    var accountType: String? = null
    var mobileNumber: String? = null
    var mobileCode: String? = null
    @JvmField
    var deactivateApi: Deactivatelapi? = null
    @JvmField
    var deleteApi: Deleteapi? = null
    var apiClient: CredentialsClient? = null
    var signInClient: GoogleApiClient? = null
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var reasonName: String? = ""
    @JvmField
    var userId: String? = ""

    // Set by both success callbacks, deactivation included; once true, onBackPressed runs the full
    // sign-out instead of just closing the screen.
    var accountDeleted = false
    // Holds the server message from the success response, which clearSessionAndExit shows as a
    // long toast before relaunching.
    var successMessage: String? = ""
    var cleverTapProfileApi: CleverTapProfileDeleteApiCall? = null
    // Countdown length for ScreenCountdownTimer; each caller sets it to 30 * 1000 = 30000 ms just
    // before startTimer.
    var timerMillis = 0L
    // Stays false until the first startTimer call, so that first call keeps the visibility
    // onCreate already set.
    var timerStarted = false

    // Shared by the Call and WhatsApp resend options. Each allowed resend raises it while it is
    // below 3, so two resends pass (1→2, 2→3) and the third tap leaves the screen through
    // onBackPressed.
    var resendCount=1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HyperHost.inflate(layoutInflater)
        setContentView(binding.getRoot())

        speechHelper = NotificationActionHandler(this@DeleteDeactivateOTP)

        resendOtpViewModel = ViewModelProvider(this)[ResendOtpViewModel::class.java]
        androidId = Settings.Secure.getString(
            applicationContext.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        loginManager = LoginManager.getInstance()

        typeface = Typeface.
        createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF")

        // This registration must be undone in onDestroy, which unregisters whenever
        // connectivityReceiver is non-null.
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        analytics = FirebaseAnalytics.getInstance(
            this
        )
        apiClient = Credentials.getClient(this, CredentialsOptions.DEFAULT)
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        signInClient = GoogleApiClient.Builder(this)
            .addApi(
                Auth.GOOGLE_SIGN_IN_API,
                googleSignInOptions
            )
            .build();
        signInClient?.connect()
        firebaseAuth = FirebaseAuth.getInstance()
        // These callbacks are handed to PhoneAuthOptions in sendPhoneOtp, so they receive the
        // Firebase verification events for this screen.
        authCallbacks =
            PhoneAuthCallbacks(this, 1)

        analytics.a(Bundle(), "delete_deactivate_otp_screen")
        // Read only here; the Firebase and server paths below depend on this value for the life of
        // the activity.
        if(AppPreferences.isFirebaseOtpEnabled(this))
            useFirebaseOtp=true
        else
            useFirebaseOtp=false

        setSupportActionBar(binding.toolbarLayout!!.secondaryToolbar)
        if (supportActionBar != null) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        this.binding.toolbarLayout!!.secondaryToolbar.setTitleTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.whiteColor
            )
        )
        setSupportActionBar(binding!!.toolbarLayout!!.secondaryToolbar)
        binding!!.toolbarLayout!!.secondaryToolbar.inflateMenu(R.menu.menu_feedback)

        if (supportActionBar != null) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding!!.toolbarLayout!!.subtitleView.setText(
            R.string.verify_otp
        )

        binding!!.toolbarLayout!!.subtitleView.setTextSize(18f)
        binding!!.toolbarLayout!!.subtitleView.setTypeface(typeface)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
        }

    // Both API helpers get this activity as context and as listener, so their results arrive in
    // getAppDeactivateUpdate, getAppDeleteUpdate and the matching error callbacks.
    deactivateApi = Deactivatelapi(
        this,
        this
    )
    deleteApi = Deleteapi(
        this,
        this
    )
    cleverTapProfileApi = CleverTapProfileDeleteApiCall()

    // Read while the user is still logged in; submitOtp later sends it to the API parsed as an
    // Int.
    userId = AppPreferences.getUserLoginId(this)
    val selectedReason = getIntent()
    // A missing extras bundle throws inside this try and is only recorded, so reasonName, reasonId
    // and accountType keep their defaults.
    try {
        reasonName = selectedReason.getExtras()!!.getString("reasonName")
        reasonId = selectedReason.getExtras()!!.getInt("reasonId")
        accountType = selectedReason.getExtras()!!.getString("type")
        showMaskedNumber(binding!!.otpMessageText, null)
    } catch (e: java.lang.Exception) {
        CrashReporter.getInstance().recordException(e)
    }

    // Shows only the button that matches accountType; both buttons still lead to the same onClick
    // branch.
    if (accountType!!.equals(
            "0",
            ignoreCase = true
        )
    ) {
        binding!!.deactivateButton!!.setVisibility(View.VISIBLE)
        binding!!.deleteButton!!.setVisibility(View.GONE)
    } else if (accountType!!.equals(
            "1",
            ignoreCase = true
        )
    ) {
        binding!!.deleteButton!!.setVisibility(View.VISIBLE)
        binding!!.deactivateButton!!.setVisibility(View.GONE)
    }
    binding!!.deactivateButton!!.setOnClickListener(this)
    binding!!.deleteButton!!.setOnClickListener(this)
    binding!!.noticeText!!.setOnClickListener(this)
    binding!!.successView!!.secondary!!.setOnClickListener(this)
    binding!!.cancelButton!!.setOnClickListener(this)
    binding!!.otpEditText!!.addTextChangedListener(
        MultiTextWatcher(
            this,
            6
        )
    )
    binding!!.timerLayout!!.setVisibility(View.VISIBLE)
    binding!!.resendLayout!!.setVisibility(View.GONE)
    binding!!.autoVerifyText!!.setText(R.string.wait_auto_verify_otp)


        // The number used to send the OTP comes from its own preference file, separate from the
        // one showMaskedNumber reads for display.
        mobileNumber = getSharedPreferences(
            "com.telvavia.phone.advice_MOBILENUMBER_DEACTIVATE", MODE_PRIVATE
        )
            .getString("com.telvavia.phone.advice_MOBILENUMBER_DEACTIVATE", null)
        mobileCode = getSharedPreferences("com.telvavia.phone.advice_MOBILENUMBER_CODE", MODE_PRIVATE)
            .getString("com.telvavia.phone.advice_MOBILENUMBER_CODE", null)

    // With no stored number, nothing is sent and the countdown does not start when the screen
    // opens.
    if (!mobileNumber.isNullOrEmpty()) {
        // Passing isResend false sends the server path to the first-time sign-in OTP request in
        // sendOtpRequest, over SMS.
        sendPhoneOtp(false, mobileNumber, mobileCode, "SMS")
        binding.timerText!!.text = "00:00 seconds"
        timerMillis = (30 * 1000).toLong()
        startTimer()
    }

    binding!!.resendWhatsappLayout!!.setOnClickListener(this)
    binding!!.resendCallLayout!!.setOnClickListener(this)

        // Resend results from ResendOtpViewModel are observed for as long as this activity is
        // alive; sendOtpRequest starts those requests on the resend path.
        resendOtpViewModel.resultLiveData.observe(this, LiveDataObserver(this, 2))
    }

    // Once either action has succeeded, back runs clearSessionAndExit so the user lands on a fresh
    // MainActivity; before that it simply finishes this screen.
    override fun onBackPressed() {
        if (accountDeleted) {
            clearSessionAndExit(this)
        } else {
            super.onBackPressed()
            finish()
        }
    }


    // Clicks are routed by view id. The delete and deactivate buttons share one branch, because
    // accountType, not the button tapped, decides which API submitOtp calls.
    override fun onClick(v: View) {
        if (v.id == binding!!.deleteButton!!.id || v.id == binding.deactivateButton!!.id) {

            // Both buttons are disabled and dimmed to alpha 0.5 at once, so a second tap on either
            // is ignored until ViewActionRunnable runs 1200 ms later.
            binding.deleteButton!!.isEnabled = false
            binding.deleteButton!!.isClickable = false
             binding.deleteButton!!.alpha = 0.5f
            Handler(Looper.getMainLooper()).postDelayed( ViewActionRunnable(binding.deleteButton!!, 0), 1200)
            binding.deactivateButton!!.isEnabled = false
            binding.deactivateButton!!.isClickable = false
            binding.deactivateButton!!.alpha = 0.5f
            Handler(Looper.getMainLooper()).postDelayed( ViewActionRunnable(binding.deactivateButton!!, 0), 1200)


            // Nothing is submitted while the Agora call service is running; the else of this check
            // shows the consultation toast instead.
            if (!AdviceUtils.isAgoraServiceRunning(this)) {
            if ( AdviceUtils.isInternetAvailable) {
                if (useFirebaseOtp) {
                    // When Firebase has already produced a credential, it is used as is and the
                    // OTP field is not checked.
                    if (autoVerified) {
                        signInWithCredential(pendingCredential)
                        SharedHelpers.logEvent(analytics, "delete_deactivate_proceed_click")
                    }else{
                        // The code must be at least 6 characters after trimming control characters
                        // and spaces: " 12345 " trims to 5 and shows the toast, while "123456" or
                        // anything longer goes to submitOtp.
                        if (binding.otpEditText!!.text != null && binding.otpEditText!!.text
                                .toString().trim { it <= ' ' }.length < 6
                        ) {
                            Toast.makeText(
                                this,
                                "Please enter 6 digit verification code",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            submitOtp(binding.otpEditText!!.text.toString())
                            binding.progressBar!!.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Same length rule on the server path; the code itself is checked by the
                    // delete or deactivate API.
                    if (binding.otpEditText!!.text != null && binding.otpEditText!!.text
                            .toString().trim { it <= ' ' }.length < 6
                    ) {
                        Toast.makeText(
                            this,
                            "Please enter 6 digit verification code",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        submitOtp(binding.otpEditText!!.text.toString())
                        binding.progressBar!!.visibility = View.VISIBLE
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // This call cleanup runs after every submit attempt in this branch, whatever happened
            // above, and any exception it throws is discarded.
            try {
                val notificationManager =
                    applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                if (notificationManager != null) {
                    notificationManager.cancel(9998)
                }
                AdviceUtils.cancelVoipRequests(this@DeleteDeactivateOTP)
                VibrationAndAudioManager.getInstance().stop()
                VoipCallingRepository.emitAutoCallEnd(true)
                VoipCallingRepository.emitAutoCallEndService(true)
            } catch (e: java.lang.Exception) {
            }


        } else {
            Toast.makeText(
                this@DeleteDeactivateOTP,
                "You can't delete/deactivate account while a consultation call is in progress.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

        else if (v.id == binding.successView!!.secondary!!.id) {
            // The session is cleared only when no Agora call service is running; otherwise this
            // click does nothing.
            if (!AdviceUtils.isAgoraServiceRunning(this)) {
                clearSessionAndExit(this)
                try {
                    val notificationManager =
                        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                    if (notificationManager != null) {
                        notificationManager.cancel(9998)
                    }
                    AdviceUtils.cancelVoipRequests(this@DeleteDeactivateOTP)
                    VibrationAndAudioManager.getInstance().stop()
                    VoipCallingRepository.emitAutoCallEnd(true)
                    VoipCallingRepository.emitAutoCallEndService(true)
                } catch (e: java.lang.Exception) {
                }
            }

        } else if (v.id == binding.cancelButton!!.id) {
            onBackPressed()

        } else if (v.id == binding.resendCallLayout!!.id) {
            // Call and WhatsApp share resendCount, so two resends in total are allowed across both
            // channels.
            if(resendCount<3)
            {
                resendCount++
                CommonUtils.showMessage(speechHelper, getString(R.string.msg_confirmation_otp, "Call"))
                SharedHelpers.logEvent(analytics, "btn_delete_resend_call")
            // The counter is raised before this connectivity check, so a tap made while offline
            // still uses up a resend.
            try {
                if (AdviceUtils.isInternetAvailable) {
                    showMaskedNumber(binding.otpMessageText, "Call")
                    binding.otpEditText!!.setText("")
                    // Each resend clears the typed code and restarts the 30000 ms countdown.
                    binding.timerText!!.text = "00:00 seconds"
                    timerMillis = (30 * 1000).toLong()
                    startTimer()
                    // On the server path, isResend true sends this through ResendOtpViewModel with
                    // the channel name; the Firebase path ignores both the channel and the resend
                    // flag.
                    sendPhoneOtp(true, mobileNumber, mobileCode, "Call")
                    analytics.a(Bundle(), "delete_deactivate_resend_otp")
                } else {
                    Toast.makeText(
                        this,
                        this.resources
                            .getString(R.string.no_internet), Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: java.lang.Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
            else
            {
                onBackPressed();
            }

        } else if (v.id == binding.resendWhatsappLayout!!.id) {
            if(resendCount<3){
                resendCount++
                CommonUtils.showMessage(speechHelper, getString(R.string.msg_confirmation_otp, "Whatsapp"))
                SharedHelpers.logEvent(analytics, "btn_delete_resend_whatsapp")
            try {
                if (AdviceUtils.isInternetAvailable) {
                    showMaskedNumber(binding.otpMessageText, "Whatsapp")
                    binding.otpEditText!!.setText("")
                    binding.timerText!!.text = "00:00 seconds"
                    timerMillis = (30 * 1000).toLong()
                    startTimer()
                    // The channel name sent to the API here is "WhatsApp", while the text shown to
                    // the user uses "Whatsapp".
                    sendPhoneOtp(true, mobileNumber, mobileCode, "WhatsApp")
                    analytics.a(Bundle(), "delete_deactivate_resend_otp")
                } else Toast.makeText(
                    this,
                    this.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
                ).show()
            } catch (e: java.lang.Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
            else
            {
                onBackPressed()
            }

        } else if (AdviceUtils.isAgoraServiceRunning(this)) {
            Toast.makeText(
                this,
                "You can't delete/deactivate account while a consultation call is in progress.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Builds the "OTP sent via <channel> to <number>" text with the number masked and both parts
    // in bold. A null or empty type falls back to "SMS". The number comes from a different
    // preference file from the one used for sending.
    fun showMaskedNumber(textView: TextView?, type: String?) {
        var newType = "SMS"
        if (type != null && type.isNotEmpty()) newType = type
        var mobileNumber =
            getSharedPreferences("com.telvavia.phone.advice_MOBILENUMBER", MODE_PRIVATE).getString(
                "com.telvavia.phone.advice_MOBILENUMBER",
                null
            )
        var firstLets = ""
        var lastLets = ""
        // Keeps the first 4 and last 3 digits: "1234567890" becomes "1234******890". A number
        // shorter than 4 characters, or a missing one, shows as just "******".
        if (mobileNumber != null && mobileNumber.isNotEmpty() && mobileNumber.length >= 4) {
            firstLets = mobileNumber.substring(0, 4)
            lastLets = mobileNumber.substring(mobileNumber.length - 3)
        }
        mobileNumber = "$firstLets******$lastLets"
        val typeMessage = getString(R.string.msg_otp_deactivate_account, newType, mobileNumber)
        val toSpecialNames = ArrayList<String>()
        toSpecialNames.add(newType)
        toSpecialNames.add(mobileNumber)
        if (textView != null) {
            val spannableText =
                SpannableStringBuilder(typeMessage)
            var startIndex: Int
            // Every case-insensitive match of the channel name and of the masked number gets a
            // bold span. The search restarts at endIndex, so matches never overlap.
            for (name in toSpecialNames) {
                startIndex = 0
                startIndex = typeMessage.indexOf(name, startIndex, true)
                while (startIndex >= 0) {
                    val endIndex = startIndex + name.length
                    spannableText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    startIndex = typeMessage.indexOf(name, endIndex, true)
                }
            }
            textView.text = spannableText
        }
    }

    fun hideProgress() {
        binding.progressBar!!.visibility = View.GONE
    }

    // The Firebase path turns the code into a credential using the verificationId from
    // verification. The server path calls the API chosen by accountType with the user id, reason
    // and code.
    fun submitOtp(otpCode: String?) {
        if (useFirebaseOtp) {
            if (!verificationId.isNullOrEmpty())
                signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otpCode))
        } else {
            if (otpCode != null && otpCode.isNotEmpty()) {
                hideProgress()
                // Both accountType and userId must be non-empty; otherwise the code is dropped
                // without any message.
                if (accountType != null && accountType!!.isNotEmpty() && userId != null && userId!!.isNotEmpty()) {
                    if (accountType!!.equals("0", ignoreCase = true)) {
                        // userId was checked non-empty above, so the ?: 0 fallback is not reached;
                        // the value must parse as an Int.
                        deactivateApi!!.deactivatelMainapi(
                            userId?.toInt() ?: 0,
                            reasonId, otpCode, reasonName, ""
                        )
                        SharedHelpers.logEvent(analytics, "vendor_user_deactivate_called")
                    } else if (accountType!!.equals("1", ignoreCase = true)) {
                        deleteApi!!.DeleteMainapi(
                            userId?.toInt() ?: 0,
                            reasonId, otpCode, reasonName, ""
                        )
                        SharedHelpers.logEvent(analytics, "vendor_user_delete_called")
                    }
                }
            } else {
                Toast.makeText(this, "The verification code is invalid", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // One OtpVerificationListener type receives completion, failure and cancellation of the
    // Firebase sign-in. The completion listener is tied to this activity's lifecycle, while the
    // other two run on the main-thread executor.
    fun signInWithCredential(phoneAuthCredential: PhoneAuthCredential?) {
        if ( AdviceUtils.isInternetAvailable) {
            if (firebaseAuth != null) {
                val signInWithCredential =
                    firebaseAuth!!.signInWithCredential(phoneAuthCredential!!)
                signInWithCredential.addOnCompleteListener(
                    this@DeleteDeactivateOTP,
                    OtpVerificationListener(this@DeleteDeactivateOTP)
                )
                signInWithCredential.addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    OtpVerificationListener(this@DeleteDeactivateOTP)
                )
                signInWithCredential.addOnCanceledListener(
                    TaskExecutors.MAIN_THREAD,
                    OtpVerificationListener(this@DeleteDeactivateOTP)
                )
            }
        } else {
            Toast.makeText(
                this,
                this.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Ends the session after a successful delete or deactivate: it unsubscribes channels, resets
    // global flags and stored preferences, signs out of Facebook, Google and Firebase, then
    // restarts the app. A null argument does nothing.
    fun clearSessionAndExit(deleteDeactivateOTP: DeleteDeactivateOTP?) {
        if (deleteDeactivateOTP != null) {

            try {
                // This must run before setUserLoginId(null) below, because clearChannel builds its
                // channel names from the stored login id.
                clearChannel()
                AdviceUtils.isUserLoggedIn=false
                AdviceUtils.sessionCleared=true
                AdviceUtils.isPendingFlag = false
                AdviceUtils.resetRequired = true
                AdviceUtils.sessionCounter=0
                if (apiClient != null) {
                    apiClient!!.disableAutoSignIn()
                }
                // The stored tokens, identity and profile values below are reset one by one, so
                // the next launch starts as a logged-out user.
                Clarity.setCustomUserId(AdviceUtils.emptyText)
                AppPreferences.setRealToken(deleteDeactivateOTP, null)
                AppPreferences.setUserLoginId(deleteDeactivateOTP, null)
                AppPreferences.setUserEmailId(deleteDeactivateOTP, null)
                AppPreferences.setLowBalDate(deleteDeactivateOTP, null)
                AppPreferences.setLoggedInUserName(deleteDeactivateOTP, null)
                deleteDeactivateOTP.getSharedPreferences(
                    "oneRupeeDialog", MODE_PRIVATE
                ).edit().putBoolean(
                    "oneRupeeDialog", false
                ).apply()
                AppPreferences.setOneRupeeLongTime(deleteDeactivateOTP, null)
                deleteDeactivateOTP.getSharedPreferences(
                    "oneRupeeShowCount", MODE_PRIVATE
                ).edit().putInt(
                    "oneRupeeShowCount", 0
                ).apply()
                AppPreferences.setGoogleAppPromotion(deleteDeactivateOTP, false)
                AppPreferences.setOnlyOneTimePromotion(deleteDeactivateOTP, false)
                AppPreferences.setSecondTimeClicked(this, false)
                AppPreferences.setDontShowFreeFiveSheet(this, false)
                AppPreferences.setUserZodiacSignId(this, null)
                AppPreferences.setZodiacSign(this, null)
                AppPreferences.setOtpFirebase(this,false)
                AppPreferences.setMobileNumberDeactivate(this, null)
                AppPreferences.setMobileNumberCode(this, null)
                AppPreferences.setMqToolTip(this, false)

                getSharedPreferences(
                    "joinMultipleQueueDoNotShow", MODE_PRIVATE
                ).edit().putBoolean(
                    "joinMultipleQueueDoNotShow", false
                ).apply()
                getSharedPreferences(
                    "joinMultipleQueue", MODE_PRIVATE
                ).edit().putInt(
                    "joinMultipleQueue", 0
                ).apply()
                deleteDeactivateOTP.getSharedPreferences(
                    "redmiFullScreenPermissionCall", MODE_PRIVATE
                ).edit().putBoolean(
                    "redmiFullScreenPermissionCall", false
                ).apply()

                // The user id in crash reports and analytics is blanked before signing out of each
                // provider.
                AdviceUtils.sessionActive = false
                CrashReporter.getInstance().setUserId("")
                analytics.b("")
                loginManager.logOut()
                if (signInClient != null) {
                    Auth.GoogleSignInApi.signOut(signInClient!!)
                }
                FirebaseAuth.getInstance().signOut()
                if (FirebaseAuth.getInstance().currentUser != null) {
                    FirebaseAuth.getInstance().signOut()
                }
                AdviceUtils.cachedString=null


                AppPreferences.setLiveSwipe(this, false)
                try {
                    Toast.makeText(deleteDeactivateOTP, successMessage, Toast.LENGTH_LONG).show()
                    // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh
                    // task, and finishAffinity then closes the activities left in this one.
                    startActivity(
                        Intent(this, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    finishAffinity()
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
                analytics.a(Bundle(), "delete_deactivate_success_ok_click")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    // Unsubscribes the four per-user channels named after the stored login id, such as
    // "ChatStatus-42" for id "42", plus every name in AdviceUtils.itemSet. The set is then emptied
    // so those names are not unsubscribed again. Exceptions are discarded.
    fun clearChannel() {
        try {
            val currentUserId = AppPreferences.getUserLoginId(
                this
            )
            unSubscribeChannel("RedialConsultation-$currentUserId")
            unSubscribeChannel("ChatStatus-$currentUserId")
            unSubscribeChannel("NotifySelectTarotCardChannel-$currentUserId")
            unSubscribeChannel("userPendingPaymentsAstroUpSellChannel-$currentUserId")
            val itemSet =
                AdviceUtils.itemSet
            if (itemSet != null && itemSet.isNotEmpty()) {
                for (item in itemSet) {
                    unSubscribeChannel(item)
                }
                AdviceUtils.itemSet.clear()
            }
        } catch (e: java.lang.Exception) {
        }

    }

    // Success requires both a response and its data. On success the screen switches to the success
    // layout and accountDeleted is set, so leaving now signs the user out. A null response with an
    // empty failure message shows nothing.
    override fun getAppDeactivateUpdate(
        deactivatelMain: DeactivatelMain?,
        failure: String?
    ) {
        if (!useFirebaseOtp) {
            SharedHelpers.logEvent(analytics, "vendor_user_deactivate_success")
        }
        hideProgress()
        if (deactivatelMain != null && deactivatelMain.data != null) {
            binding.successLayout!!.visibility = View.VISIBLE
            binding.otpLayout!!.visibility = View.GONE
            binding.successView!!.tertiary!!.text = resources.getString(R.string.account_deactivate)
            successMessage = deactivatelMain.message
            accountDeleted = true

            Toast.makeText(this, deactivatelMain.message, Toast.LENGTH_SHORT).show()
            // App shortcuts are rebuilt only on API 25 (N_MR1) and above, where dynamic shortcuts
            // exist.
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N_MR1) {
                AppUtils.createShortcuts(this)
            }
            SharedHelpers.logEvent(analytics, "deactivate_account_success")
        } else {
            if (!failure.isNullOrEmpty())
                Toast.makeText(this, failure, Toast.LENGTH_SHORT).show()
        }
    }

    // Same success rule as deactivation, but it also asks cleverTapProfileApi to delete the
    // profile identified by the user's login id.
    override fun getAppDeleteUpdate(deleteMain: DeleteMain?, failure: String?) {
        if (!useFirebaseOtp) {
            SharedHelpers.logEvent(analytics, "vendor_user_delete_success")
        }
        hideProgress()

        if (deleteMain != null && deleteMain.data != null) {
            binding.successLayout!!.visibility = View.VISIBLE
            binding.otpLayout!!.visibility = View.GONE
            binding.successView!!.tertiary!!
                .text = resources.getString(R.string.account_delete)
            successMessage = deleteMain.message
            Toast.makeText(
                this@DeleteDeactivateOTP,
                deleteMain.message,
                Toast.LENGTH_SHORT
            ).show()
            accountDeleted = true
            analytics.a(
                Bundle(),
                "delete_account_success"
            )
            val cleverTapProfileDeleteRequest = CleverProfileDeleteRequest()
            val identity = java.util.ArrayList<String>()
            // The login id is still stored at this point, because preferences are cleared only
            // later in clearSessionAndExit.
            identity.add(AppPreferences.getUserLoginId(this)!!)
            cleverTapProfileDeleteRequest.setIdentity(identity)
            cleverTapProfileApi!!.deleteCleverTapProfile(
                "YOUR_CLEVERTAP_ACCOUNT_ID",
                    "YOUR_CLEVERTAP_PASSCODE", cleverTapProfileDeleteRequest)
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N_MR1) {
                AppUtils.createShortcuts(this)
            }
        } else {
            if (!failure.isNullOrEmpty())
                Toast.makeText(this@DeleteDeactivateOTP, failure, Toast.LENGTH_SHORT).show()
        }
    }


    // Shows the progress bar and starts OTP delivery. The Firebase path calls verifyPhoneNumber
    // with authCallbacks, while the server path starts the SMS retriever before requesting the
    // code.
    fun sendPhoneOtp(isResend: Boolean?, phone: String?, mobileCode: String?, type: String?) {
        binding.progressBar!!.visibility = View.VISIBLE
        if (useFirebaseOtp) {
            val firebaseAuth1: FirebaseAuth = firebaseAuth!!
            // The number is sent in E.164 form: code "91" and phone "9876543210" give
            // "+919876543210".
            val formattedPhone = "+$mobileCode$phone"
            val phoneNumberVerificationOptions = PhoneAuthOptions.Builder(firebaseAuth1)
                .setPhoneNumber(formattedPhone)
                .setTimeout(80L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(authCallbacks)
                .build()
            PhoneAuthProvider.verifyPhoneNumber(phoneNumberVerificationOptions)
        } else {
            hideProgress()
            // The server path needs a non-null isResend: onCreate passes false and both resend
            // options pass true.
            val resend: Boolean = isResend!!
            // The OTP request is sent once the SMS retriever has started or failed to start
            val smsRetrieverTask = SmsRetriever.getClient(this).startSmsRetriever()
            smsRetrieverTask.addOnSuccessListener(OtpRequestListener(this, mobileCode, phone, resend, type))
            smsRetrieverTask.addOnFailureListener(OtpRequestListener(this, mobileCode, phone, resend, type))
        }

        // This event is logged for both paths, even when the request itself fails.
        SharedHelpers.logEvent(analytics, "delete_deactivate_otp_initiated")
    }



    companion object {
        const val ZERO_VALUE = 0

        /**
         * Sends either a first-time sign-in OTP through NewLoginOtpApi or a resend through
         * ResendOtpViewModel. Each branch picks a device id by preferring the activity's
         * androidId, then AdviceUtils.fcmInstanceId; if both are empty it runs the Play Services
         * check and sends an empty id.
         */
        @JvmStatic
        fun sendOtpRequest(
            context: DeleteDeactivateOTP,
            phone: String?,
            mobileCode: String?,
            isResend: Boolean,
            type: String?
        ) {
            val newLoginOtpApi = NewLoginOtpApi(context, context)
            var androidId: String? = AdviceUtils.fcmInstanceId
            var resendAndroidId = ""
            if (context.androidId != null && !context.androidId!!.isEmpty()) {
                androidId = context.androidId
            } else if (androidId == null || androidId.isEmpty()) {
                AdviceUtils.checkPlayServicesAvailability(context)
                androidId = ""
            }

            SharedHelpers.logEvent(context.analytics, "dl_generate_otp_click")
            // The first-time request has no connectivity check of its own, unlike the resend
            // branch below.
            if (!isResend) {
                newLoginOtpApi.sendSignInOtp(
                    phone,
                    mobileCode,
                    AppPreferences.getCountryShortName(context),
                    "Android",
                    "false",
                    androidId
                )
            } else {
                val fcmInstanceId = AdviceUtils.fcmInstanceId
                if (context.androidId != null && !context.androidId!!.isEmpty()) {
                    resendAndroidId = context.androidId!!
                } else if (fcmInstanceId != null && !fcmInstanceId.isEmpty()) {
                    resendAndroidId = fcmInstanceId
                } else {
                    AdviceUtils.checkPlayServicesAvailability(context)
                }
                // The resend result is delivered through resultLiveData, which onCreate observes.
                if (AdviceUtils.isInternetAvailable) {
                    context.resendOtpViewModel.resendOTPCall(
                        AdviceUtils.getBearerToken(context), type,
                        phone, mobileCode, resendAndroidId,
                        AppPreferences.getCountryShortName(context)
                    )
                } else {
                    AppUtils.showToast(
                        context.binding.rootLayout!!.getContext(),
                        context.getString(R.string.no_internet)
                    )
                }
            }
        }
    }

    // The toolbar's up arrow goes through onBackPressed, so the sign-out after a successful delete
    // or deactivate applies there too.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Refreshes the global isInternetAvailable flag that onClick, signInWithCredential and
    // sendOtpRequest read before any network call.
    override fun onResume() {
        super.onResume()
        AdviceUtils.isInternetAvailable = CommonUtils.isNetworkAvailable(this)
    }

    // Undoes what onCreate set up: unregisters the receiver, cancels pending API calls and the
    // countdown, and disconnects the Google client before the activity goes away.
    public override fun onDestroy() {
        if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver)
        if (deleteApi != null) deleteApi!!.canelCall()
        if (deactivateApi != null) deactivateApi!!.canelCall()
        if (countDownTimer != null) countDownTimer!!.cancel()
        if (cleverTapProfileApi != null) cleverTapProfileApi!!.cancelCall()
        if (signInClient != null) signInClient!!.disconnect()
        super.onDestroy()
    }

    // Logs the failure event and hides the progress bar.
    override fun setLoginOtpError(mobNoErrMsg: String?) {
        analytics.a(Bundle(), "dl_generate_otp_fail")
        hideProgress()
    }

    // Status 0 with a non-empty message shows that message as an error; status 1 shows a success
    // snackbar. Any other status, including 0 with an empty message, shows the generic error, and
    // a response without data shows nothing.
    override fun setLoginOtpResponse(loginmsresponse: loginmsresponse?) {
        analytics.a(Bundle(), "dl_generate_otp_success")
        hideProgress()
        if (loginmsresponse != null && loginmsresponse.data != null) {
            if (loginmsresponse.data.status == 0 && loginmsresponse.data.message != null && !loginmsresponse.data.message
                    .isEmpty()
            ) {
                CommonUtils.showSnackbar(
                    binding.rootLayout,
                    loginmsresponse.data.message,
                    Snackbar.LENGTH_SHORT,
                    false
                )
            } else if (loginmsresponse.data.status == 1) {
                CommonUtils.showSnackbar(binding.rootLayout, "Otp sent successfully", Snackbar.LENGTH_SHORT, true)
            } else {
                CommonUtils.showSnackbar(
                    binding.rootLayout,
                    getString(R.string.someThingWentWrong),
                    Snackbar.LENGTH_SHORT,
                    false
                )
            }
        }
    }


    // The vendor failure event is logged only on the server OTP path, while the generic API error
    // event is logged on both.
    override fun setOnDeactivateError(failure: String?) {
        if (!useFirebaseOtp) {
            SharedHelpers.logEvent(analytics, "vendor_user_deactivate_fail")
        }
        hideProgress()
        if (!failure.isNullOrEmpty())
            Toast.makeText(this@DeleteDeactivateOTP, failure, Toast.LENGTH_SHORT).show()
        SharedHelpers.logEvent(analytics, "deactivate_api_error")
    }

    // Same logging rule as setOnDeactivateError, with the API error event logged before the toast.
    override fun setOnDeleteError(failure: String?) {
        if (!useFirebaseOtp) {
            SharedHelpers.logEvent(analytics, "vendor_user_delete_fail")
        }
        hideProgress()
        SharedHelpers.logEvent(analytics, "delete_api_error")
        if (!failure.isNullOrEmpty())
            Toast.makeText(this@DeleteDeactivateOTP, failure, Toast.LENGTH_SHORT).show()

    }

    // Cancels any running countdown before starting a new one, so only one timer drives the screen
    // at a time. Calls after the first switch from the resend options back to the countdown view.
    fun startTimer() {
        if (countDownTimer != null) countDownTimer!!.cancel()
        if (timerStarted) {
            binding.resendLayout!!.visibility = View.GONE
            binding.timerLayout!!.visibility = View.VISIBLE
        } else {
            timerStarted = true
        }
        countDownTimer = ScreenCountdownTimer(
            timerMillis,
            3, this
        ).start()
    }

    
}
