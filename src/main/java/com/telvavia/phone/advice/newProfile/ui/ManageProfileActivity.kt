/*
 * Runs a profile settings screen with a back button, delete/deactivate, issue reporting, the
 * privacy policy, a push-notification toggle image and a WhatsApp updates ToggleButton. onCreate
 * builds four API call objects, each with the activity as its listener, then init() requests the
 * WhatsApp opt-in state and draws the notification image from the stored preference. Switching
 * WhatsApp on sends the opt-in at once, but switching it off only opens a dialog, and the opt-out
 * goes out from that dialog's confirm callback. Tapping the notification image flips a local flag
 * and sends two requests, whose responses redraw the image, and one of them also saves "true" or
 * "false" for the next launch. onDestroy cancels all four calls.
 */
package com.telvavia.phone.advice.newProfile.ui

import app.instance.NotificationActionHandler
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ConstraintContentBinding
import app.core.InstabugFacade
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.BugReporting
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean.NotificationScreenapicall
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapicall.Notificationtoogleapicall
import com.telvavia.phone.advice.apicall.togglephonecomapi.TogglePhoneComApiInterface
import com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecomapicall.TogglePhoneComApiCall
import com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecombean.TogglePhoneMainResponse
import com.telvavia.phone.advice.javaclass.DeleteDeactivateProfile
import com.telvavia.phone.advice.javaclass.NewPeivacyPolicy
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.ralmerix.ConfirmWhatsAppClick
import com.telvavia.phone.advice.ralmerix.RalmeRixDialog
import com.telvavia.phone.advice.ralmerix.apicall.getWhatsAppOpted.GetWhatsAppOptedApicall
import com.telvavia.phone.advice.ralmerix.apicall.getWhatsAppOpted.GetWhatsAppOptedInterface
import com.telvavia.phone.advice.ralmerix.apicall.getWhatsAppOpted.GetWhatsAppOptedResponse
import com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted.ToggleWhatsAppOptedApiCall
import com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted.ToggleWhatsAppOptedInteface
import com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted.ToggleWhatsAppOptedResponse
import dagger.hilt.android.AndroidEntryPoint
import app.datetime.CleverTapApi as s_2
import app.listeners4.NotificationToggleListener
import com.telvavia.phone.advice.utils.NetworkChecker
import app.preferences.AppPreferences
import java.util.HashMap

/**
 * The activity implements the callback interfaces of its API call objects and the dialog, so it
 * passes itself as the listener everywhere, and every result comes back to a method below.
 */
@AndroidEntryPoint
class ManageProfileActivity : Hilt_ManageProfileActivity(), View.OnClickListener, ConfirmWhatsAppClick,
    ToggleWhatsAppOptedInteface, GetWhatsAppOptedInterface, TogglePhoneComApiInterface,
    NotificationToggleListener {
    private lateinit var mBinding: ConstraintContentBinding
    /**
     * Last known WhatsApp opt-in value. setGetWhatsAppOpted sets it from the server and
     * onWhatsAppToggle sets it on each change, and the toggle event reports it as "Yes" or "No".
     */
    var whatsappstatus: Boolean = false
    private var mToggleWhatsAppOptedApiCall: ToggleWhatsAppOptedApiCall? = null
    private var mGetWhatsAppOptedApiCall: GetWhatsAppOptedApicall? = null
    private var mTogglePhoneComApiCall: TogglePhoneComApiCall? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Notification preference as read when init runs; null means nothing was stored yet, and init
     * then treats notifications as on and stores "true".
     */
    private var storedStatus: String? = null
    /**
     * Written as "true" on first run and from the server's isActive in getAppNotificationtoogle.
     */
    private var status: String? = null
    /**
     * Preferred identifier for the notification toggle request; updateFeedback falls back to the
     * device token when this is null or empty.
     */
    private var androidId: String? = null
    /**
     * Created only in onWhatsAppToggle when the toggle is switched off; getConfirmWhatsAppClick
     * runs as that dialog's callback, so the dialog exists by then.
     */
    private lateinit var mRalmeRixDialog: RalmeRixDialog
    private var notificationtoogleapicall: Notificationtoogleapicall? = null
    private lateinit var clevertapHelper: NotificationActionHandler
    /**
     * Local on/off state of push notifications. init seeds it from the stored preference, and each
     * tap on the notification image flips it before the requests go out.
     */
    private var pushNotificationStateFlag = false

    private var cleverTapAPI: s_2? = null

    /**
     * Screen name put into every tracked event's params unless buttonClickedEvent is given another
     * one.
     */
    private val SCREEN_TYPE = "ManageProfile"

    /**
     * Suppression covers reading Settings.Secure.ANDROID_ID below.
     */
    @SuppressLint("HardwareIds")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ConstraintContentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        clevertapHelper = NotificationActionHandler(this)

        // init api
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The API objects are created before init() because init starts the WhatsApp opt-in
        // request through mGetWhatsAppOptedApiCall.
        mToggleWhatsAppOptedApiCall = ToggleWhatsAppOptedApiCall(this, this)
        mGetWhatsAppOptedApiCall = GetWhatsAppOptedApicall(this, this)
        mTogglePhoneComApiCall = TogglePhoneComApiCall(this, this)
        notificationtoogleapicall = Notificationtoogleapicall(this, this)

        // clickListener
        val headerBinding = mBinding.header
        // Applies the regular font to the whole view tree first, then the title alone gets
        // semibold.
        TarotFontsHelper.setFont(
            mBinding.root,
            TarotFontsHelper.opensans_regular
        )
        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_semiBold,
            headerBinding.title as TextView
        )
        val headerText = resources.getString(R.string.str_header_manage_profile)
        (headerBinding.title as TextView).text = headerText
        (headerBinding.backButton as ImageView).setOnClickListener(this)
        // Every view registered here routes to onClick, which dispatches on the view id.
        val binding = mBinding.content
        (binding.deleteAccountLayout as LinearLayout).setOnClickListener(this)
        (binding.reportIssueLayout as LinearLayout).setOnClickListener(this)
        (binding.privacyPolicyLayout as LinearLayout).setOnClickListener(this)
        (binding.type as ImageView).setOnClickListener(this)

        ////////////// Init View /////////////////////////
        init()
    }

    /**
     * Must run after the API objects and bindings exist, which onCreate ensures by calling it
     * last.
     */
    private fun init() {
        storedStatus = AppPreferences.getNotification(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        cleverTapAPI = s_2.f(this)
        SharedHelpers.logEvent(mFirebaseAnalytics, "ManageProfileScreen")

        // The shared internet flag is refreshed in onResume, which runs after onCreate, so on
        // first creation this reads the value from the last check made elsewhere.
        if (AdviceUtils.isInternetAvailable) {
            mGetWhatsAppOptedApiCall?.whatsAppOptedApi()

        } else {
            AppUtils.showToast(
                this,
                resources.getString(R.string.no_network)
            )
        }

        // Turning WhatsApp updates off asks for confirmation in a dialog first
        (mBinding.content.handler as ToggleButton).setOnCheckedChangeListener { button, isChecked ->
            onWhatsAppToggle(this, button, isChecked)
        }

        // First run: with no stored preference the image is drawn green and "true" is saved, so
        // later reads find a value.
        if (storedStatus == null) {
            (mBinding.content.type as ImageView).setImageDrawable(null)
            (mBinding.content.type as ImageView).setImageResource(R.drawable.toggle_green)
            status = "true"
            AppPreferences.setNotification(this, "true")
        } else {
            // Only the exact string "false" draws red; any other stored value draws green.
            val isFalseNotification = (AppPreferences.getNotification(this)) == "false"
            if (isFalseNotification) {
                (mBinding.content.type as ImageView).setImageDrawable(null)
                (mBinding.content.type as ImageView).setImageResource(R.drawable.redtoogle)

            } else {
                (mBinding.content.type as ImageView).setImageDrawable(null)
                (mBinding.content.type as ImageView).setImageResource(R.drawable.toggle_green)
            }
        }

        // Example: a stored "false" leaves the flag false, while "true", or a null that was just
        // saved as "true", sets it true.
        if (AppPreferences.getNotification(this) != "false") {
            pushNotificationStateFlag = true
        }

        // The device token is the fallback identifier in updateFeedback, so the Play Services
        // check runs while none is known yet.
        if (AdviceUtils.deviceToken == null) {
            AdviceUtils.checkPlayServicesAvailability(this)
        }

    }

    /**
     * Every action except back first checks the shared internet flag and shows the no-network
     * toast when it is false.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            // The click is tracked through clevertapHelper and analytics before the
            // delete/deactivate screen opens.
            R.id.ll_delete_account -> {
                if (AdviceUtils.isInternetAvailable) {
                    buttonClickedEvent("Deactivate/DeleteAccount")
                    val param = Bundle()
                    mFirebaseAnalytics.a(param, "mProfile_delete_deactivate_click")
                    startActivity(Intent(this, DeleteDeactivateProfile::class.java))
                } else {
                    AppUtils.showToast(
                        this,
                        resources.getString(R.string.no_network)
                    )
                }
            }

            // The report color and report types are set again each time before the reporting UI is
            // shown.
            R.id.ll_report_issue -> if (AdviceUtils.isInternetAvailable) {
                InstabugFacade.setPrimaryColor(
                    ContextCompat.getColor(
                        this,
                        R.color.instabug_bg_color
                    )
                )
                BugReporting.setReportTypes(0, 1)
                InstabugFacade.show()
                buttonClickedEvent("ReportAnIssue")
                SharedHelpers.logEvent(mFirebaseAnalytics, "mProfile_report_issue_click")
            } else {
                AppUtils.showToast(
                    this,
                    resources.getString(R.string.no_network)
                )
            }

            R.id.ll_privacy_policy -> if (AdviceUtils.isInternetAvailable) {
                startActivity(Intent(this, NewPeivacyPolicy::class.java))
                buttonClickedEvent("PrivacyPolicy")
                SharedHelpers.logEvent(mFirebaseAnalytics, "mProfile_privacy_policy_click")
            } else {
                AppUtils.showToast(
                    this,
                    resources.getString(R.string.no_network)
                )
            }

            // Tap on the notification image; the flag flip and both requests happen in
            // updateFeedback.
            R.id.iv_weekly_update -> if (AdviceUtils.isInternetAvailable) {
                updateFeedback()
            } else {
                AppUtils.showToast(
                    this,
                    resources.getString(R.string.no_network)
                )
            }
        }
    }

    /**
     * Redraws the notification image from the response's data flag, green for true and red for
     * false. Unlike getAppNotificationtoogle, it does not save the preference.
     */
    override fun setOnTogglePhoneSuccess(mainResponse: TogglePhoneMainResponse?) {
        if (mainResponse!!.data) {
            (mBinding.content.type as ImageView).setImageDrawable(null)
            (mBinding.content.type as ImageView).setImageResource(R.drawable.toggle_green)
        } else {
            (mBinding.content.type as ImageView).setImageDrawable(null)
            (mBinding.content.type as ImageView).setImageResource(R.drawable.redtoogle)
        }
    }

    /**
     * A null error is ignored with no toast.
     */
    override fun setOnTogglePhoneError(error: String?) {
        if (error != null) {
            AppUtils.showToast(this, error)
        }
    }

    /**
     * Cancels each of the four API call objects created in onCreate before calling super.
     */
    public override fun onDestroy() {
        if (mToggleWhatsAppOptedApiCall != null)
            mToggleWhatsAppOptedApiCall!!.canelCall()
        if (mGetWhatsAppOptedApiCall != null)
            mGetWhatsAppOptedApiCall!!.canelCall()
        if (mTogglePhoneComApiCall != null)
            mTogglePhoneComApiCall!!.canelCall()
        if (notificationtoogleapicall != null)
            notificationtoogleapicall!!.canelCall()
        super.onDestroy()
    }

    /**
     * Refreshes the shared internet flag that every click and toggle path checks, so returning to
     * the screen after a connectivity change uses the current state.
     */
    public override fun onResume() {
        super.onResume()
        AdviceUtils.isInternetAvailable = NetworkChecker.isNetworkAvailable(this)
    }

    /**
     * Builds a one-entry map with key "MSG-whatsapp" holding the opt-in value and passes it to
     * cleverTapAPI. The safe call skips it when that field is null.
     */
    private fun cleverTapPushProfile(isOptIn: Boolean) {
        val profileUpdate = HashMap<String, Any>()
        profileUpdate["MSG-whatsapp"] = isOptIn
        cleverTapAPI?.q(profileUpdate)
    }


    /**
     * Shows the server's opt-in state on the toggle. When data is null, neither the toggle nor
     * whatsappstatus changes.
     */
    override fun setGetWhatsAppOpted(placeDataMain: GetWhatsAppOptedResponse?) {
        if (placeDataMain!!.data != null) {

            val data = placeDataMain.data

            // The change listener is detached while isChecked is assigned, so showing the server
            // state sends no toggle request, profile push or event.
            (mBinding.content.handler as ToggleButton).setOnCheckedChangeListener(null)
            // Both branches store data in whatsappstatus, and isChecked mirrors it.
            if (data) {
                whatsappstatus = data
                (mBinding.content.handler as ToggleButton).isChecked = true
            } else {
                whatsappstatus = data
                (mBinding.content.handler as ToggleButton).isChecked = false
            }
            (mBinding.content.handler as ToggleButton).setOnCheckedChangeListener { button, isChecked ->
                onWhatsAppToggle(this, button, isChecked)
            }


        }
    }

    /**
     * Null messages are ignored; any other message is shown as a toast.
     */
    override fun setJGetWhatsAppOptedError(message: String?) {
        if (message != null) {
            AppUtils.showToast(this, message)
        }
    }

    override fun setGetToggleWhatsAppOptedSucess(whatsAppOptedResponse: ToggleWhatsAppOptedResponse?) {

    }

    override fun setGetToggleWhatsAppError(messag: String?) {
        if (messag != null) {
            AppUtils.showToast(this, messag)
        }
    }

    /**
     * Sends the opt-out only after the user confirms in the dialog. When offline it shows a toast
     * instead, and the toggle stays off with no request sent.
     */
    override fun getConfirmWhatsAppClick() {
        // A finishing activity skips the dismissal and the request entirely.
        if (isFinishing) {
            return
        }
        if (mRalmeRixDialog.isShowing) {
            mRalmeRixDialog.dismiss()
        }
        if (AdviceUtils.isInternetAvailable) {
            mToggleWhatsAppOptedApiCall?.toggleWhatsAppOptedApiCall(false)
            cleverTapPushProfile(false)
        } else {
            AppUtils.showToast(this, resources.getString(R.string.no_network))
        }
    }

    /**
     * Example: the flag is true before a tap, becomes false, and the event "IsWeeklyUpdate"
     * records "No".
     */
    private fun toggelPushNotificationStateFlag() {
        pushNotificationStateFlag = !pushNotificationStateFlag
        val toggleEventParams: MutableMap<String, Any> = HashMap()
        toggleEventParams["Value"] = if (pushNotificationStateFlag) "Yes" else "No"
        customClickedEvent(
            "IsWeeklyUpdate",
            toggleEventParams
        )
    }

    /**
     * The flag is flipped first so the event carries the new state. The feedback request goes
     * next, then the notification toggle request with an identifier.
     */
    private fun updateFeedback() {
        toggelPushNotificationStateFlag()
        if (mTogglePhoneComApiCall != null) {
            mTogglePhoneComApiCall!!.setFeedbackComResult()
        }
        // Holds the device token, which is used only when androidId is null or empty.
        var cleverTapDefaultInstance = AdviceUtils.deviceToken
        // Example: when androidId is "" and the token is non-empty, the token is sent. When both
        // are empty or null, no notification toggle request is made, but the flag flip and the
        // feedback request have already happened.
        if ((androidId == null || androidId!!.isEmpty())) {
            if ((cleverTapDefaultInstance != null && cleverTapDefaultInstance.isNotEmpty())) {
                notificationtoogleapicall?.notificationtoogle(
                    cleverTapDefaultInstance,
                    "Android"
                )
            }
        } else {
            notificationtoogleapicall?.notificationtoogle(androidId, "Android")
        }
        SharedHelpers.logEvent(mFirebaseAnalytics, "mProfile_weekly_update_click")
    }

    /**
     * Handles the notification toggle response. When data is present, isActive decides: false
     * draws red and saves "false", while true or null draws green and saves "true", which init
     * reads on the next launch.
     */
    override fun getAppNotificationtoogle(
        notificationScreenapicall: NotificationScreenapicall?,
        message: String?
    ) {
        //for set the status text according to response message
        if (notificationScreenapicall != null) {
            val notiData = notificationScreenapicall.data
            if (notiData != null) {
                val status1: Boolean? = notiData.isActive
                // A null isActive becomes the string "null" here.
                status = status1.toString()
                if (status1 == false) {
                    (mBinding.content.type as ImageView).setImageDrawable(null)
                    (mBinding.content.type as ImageView).setImageResource(R.drawable.redtoogle)
                    AppPreferences.setNotification(this, "false")
                } else {
                    (mBinding.content.type as ImageView).setImageDrawable(null)
                    (mBinding.content.type as ImageView).setImageResource(R.drawable.toggle_green)
                    AppPreferences.setNotification(this, "true")
                }
            } else if (notificationScreenapicall.message != null) {
                // When no data came back, the server's message is shown if present, otherwise the
                // generic connectivity text.
                AppUtils.showToast(this, notificationScreenapicall.message.toString())
            } else {
                AppUtils.showToast(
                    this@ManageProfileActivity,
                    resources.getString(R.string.check_internet_connectivity)
                )
            }
        } else if (message != null) {
            // A message equal to "fail", in any letter case, is replaced by the generic
            // connectivity text; any other message is shown as it is.
            if (message.equals("fail", ignoreCase = true)) {
                AppUtils.showToast(
                    this@ManageProfileActivity,
                    resources.getString(R.string.check_internet_connectivity)
                )
            } else {
                AppUtils.showToast(this@ManageProfileActivity, message)
            }
        } else {
            AppUtils.showToast(
                this@ManageProfileActivity,
                resources.getString(R.string.check_internet_connectivity)
            )
        }
    }

    /**
     * Sends an event named newEventName, or "ButtonClicked" when that is null, with the screen
     * params for newScreenType or SCREEN_TYPE plus ButtonName. Example:
     * buttonClickedEvent("PrivacyPolicy") sends "ButtonClicked" for "ManageProfile".
     */
    fun buttonClickedEvent(
        buttonName: String,
        newScreenType: String? = null,
        newEventName: String? = null
    ) {
        // The cast is needed so ButtonName can be added to the returned params.
        val params: MutableMap<String, Any> =
            clevertapHelper.createScreenParams(newScreenType ?: SCREEN_TYPE) as MutableMap<String, Any>
        params["ButtonName"] = buttonName
        clevertapHelper.trackEvent(newEventName ?: "ButtonClicked", params)
    }

    /**
     * Entries from attr are added on top of the screen params, so a key already in both takes
     * attr's value. A null or empty attr sends the screen params alone.
     */
    fun customClickedEvent(eventName: String, attr: Map<String, Any>? = null) {
        val params = clevertapHelper.createScreenParams(SCREEN_TYPE)

        if (attr != null && attr.isNotEmpty()) {
            params.putAll(attr)
        }

        clevertapHelper.trackEvent(eventName, params)
    }

    /**
     * onWhatsAppToggle is static and takes the activity, and with(activity) lets its body use the
     * activity's private members.
     */
    companion object {
        // The WhatsApp updates toggle's step (also the shared checked-change listener's entry point for it).
        @JvmStatic
        fun onWhatsAppToggle(activity: ManageProfileActivity, button: CompoundButton, isChecked: Boolean): Unit = with(activity) {
            // Switching on sets whatsappstatus, pushes the profile and sends the opt-in at once
            // when online. When offline it only shows a toast, and the toggle and whatsappstatus
            // stay on with no request sent.
            if (isChecked) {
                whatsappstatus = true
                if (AdviceUtils.isInternetAvailable) {
                    cleverTapPushProfile(true)
                    mToggleWhatsAppOptedApiCall?.toggleWhatsAppOptedApiCall(true)
                } else {
                    AppUtils.showToast(
                        this, resources.getString(R.string.no_network)
                    )
                }
            } else {
                // Switching off sends nothing here; the opt-out waits for the dialog's confirm
                // callback. Any dialog still showing is dismissed before a new one replaces the
                // field, and nothing is shown while the activity is finishing.
                whatsappstatus = false
                if (!isFinishing) {
                    if (::mRalmeRixDialog.isInitialized && mRalmeRixDialog.isShowing) {
                        mRalmeRixDialog.dismiss()
                    }

                    mRalmeRixDialog = RalmeRixDialog(
                        this,
                        this
                    )
                    mRalmeRixDialog.show()
                }
            }
            // The event is sent on every change, including offline ones and before any
            // confirmation. Because whatsappstatus was already set above, switching off records
            // "No" even before the user confirms.
            val toggleEventParams: MutableMap<String, Any> = HashMap()
            toggleEventParams["Value"] = if (whatsappstatus) "Yes" else "No"
            customClickedEvent(
                "GetUpdateOnWhatsapp", toggleEventParams
            )
        }
    }
}
