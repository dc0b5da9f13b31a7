/*
 * Shows a user's vedic-luck profile (greeting, birth date, description) loaded from a detail API
 * and runs the subscription flow around it. onCreate either refreshes the token first, when opened
 * from a notification, or loads the details directly. onvedicdetailSuccessdata then shows a swipe
 * slider to unsubscribed users and a button to subscribed ones. Finishing the swipe or tapping the
 * button is gated in order on login, subscription expiry (button only) and a known birth date,
 * opening a dialog at whichever step fails. Entering birth details leads through callVedicApi, an
 * optional name patch and a birth-detail update to the subscription call, whose success shows a
 * congratulations dialog and then opens VedicDetailActivity. The flags isExpired, isNewLogged,
 * isFinish and fromNotification carry this state between the asynchronous callbacks.
 */
package com.telvavia.phone.advice.vedicLuck

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat

import databinding.VedicHomeBinding
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.TokenRefreshListener2
import network.isNetworkAvailable
import app.preferences.AppPreferences
import app.core.InstabugFacade

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.instabug.bug.BugReporting
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.MainViewInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.UiHelper
import com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail.ApicallGetUserVedicDetail
import com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail.beandatavedicdetail.BaseVedicResponseModel
import com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail.vedicdetailinterface
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.ApiCallSubscription
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.SubscriptionInterface
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.beandatasubscription.BaseResponseSubscModel
import com.telvavia.phone.advice.vedicLuck.dialog.DateOfBirthDialog

class VedicHomeActivity : AppCompatActivity(), MainViewInterface, vedicdetailinterface, BirthDetailUpdateListener,
    SubscriptionInterface, UserPatchDataInterFace, TokenRefreshListener2 {

    private lateinit var binding: VedicHomeBinding
    /**
     * Set only when the details report a subscribed but expired pack, and cleared by
     * getSubscriptionSuccess; while true the subscribe button opens the expired dialog instead of
     * continuing.
     */
    private var isExpired: Boolean = false
    /**
     * Read from the launching intent; controls where back navigation goes and is passed on to
     * VedicDetailActivity.
     */
    private var isFinish: Boolean = false
    /**
     * Set when the login screen is opened so onResume reloads the details on return;
     * onvedicdetailSuccessdata clears it and resumes the interrupted subscribe flow once.
     */
    private var isNewLogged: Boolean = false
    private var fromNotification: Boolean = false

    /**
     * Assigned only in callVedicLuckApi when a real token exists; callSubscriptionApi reads it, so
     * that method must not run before a logged-in detail load has happened.
     */
    private lateinit var userLoginId: String

    /**
     * Starts as an empty GeoLocation handed to the birth dialog; callVedicApi replaces it when the
     * name still has to be patched.
     */
    private var mGeoLocation: GeoLocation? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private var refreshToken: RefreshTokenApi? = null

    /**
     * One progress dialog reused by showDialog and hideDialog for the API helpers' loading
     * callbacks.
     */
    private var dialog1: ProgressDialog? = null

    private var mApiCallGetUserVedicDetail: ApicallGetUserVedicDetail? = null
    private var mApiCallSubscription: ApiCallSubscription? = null

    private lateinit var context: Context

    /**
     * These dialogs are created anew each time their show method runs; the click handlers that
     * dismiss them assume that method has already run.
     */
    private lateinit var dialogBirth: Dialog
    private lateinit var dialogLogin: Dialog
    private lateinit var dialogExpired: Dialog
    private lateinit var dialogCongrats: Dialog
    /**
     * dateOfBirth and birthTimeKnown are stored by callVedicApi and read back in
     * patchUserPersonalDataSuccess once the name patch returns.
     */
    private var dateOfBirth: String? = null
    private var updateBirthDetailApi: UpdateBirthDetailapiV3? = null
    private var userPatchApiCall: UserPatchApiCall? = null
    private var birthTimeKnown: Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VedicHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Applies the regular font to the whole tree first, then overrides the three views that
        // use the bold face.
        TarotFontsHelper.setFont(binding.root, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_bold, binding.subscribeButton, binding.birthDateText, binding.greetingText
        )

        context = this

        mGeoLocation = GeoLocation()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Each API helper gets this activity as its result listener, so responses come back
        // through the override methods below.
        mApiCallGetUserVedicDetail = ApicallGetUserVedicDetail(this, this, context)
        mApiCallSubscription = ApiCallSubscription(this, this, context)
        userPatchApiCall = UserPatchApiCall(this, this)
        updateBirthDetailApi = UpdateBirthDetailapiV3(context, this)
        val backClickListener = View.OnClickListener { view -> onCreateBackClick(view) }
        binding.backButton.setOnClickListener(backClickListener)
        isFinish = intent.getBooleanExtra("isFinish", false)

        isNewLogged = intent.getBooleanExtra("isNewLogged", false)
        // The intent is never null inside onCreate, so the safe call and !! always yield the
        // extra, which defaults to false.
        fromNotification = intent?.getBooleanExtra("Notification", false)!!
        // Checks are ordered: no token opens the login dialog, an expired pack opens the expired
        // dialog, an empty birth date opens the birth dialog, and only then is the detail screen
        // opened.
        binding.subscribeButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (AppPreferences.getRealToken(context) != null) {
                    if (isExpired) {
                        showIsExpiredDialog()
                    } else {
                        if (binding.birthDateText.text.toString().length == 0) {
                            showBirthDialog()
                        } else {

                            InstabugReporter.logEvent(mFirebaseAnalytics, "youniverse_lets_begin_click")
                            openVedicDetailActivity()
                        }

                    }
                } else {
                    showLoginDialog(this@VedicHomeActivity)
                }
            }

        })

        // From a notification the token is refreshed first; getTokenRefresh then loads the details
        // whatever the refresh returned.
        if (fromNotification) {
            loadRefreshUpdateAPI()
        } else {
            callVedicLuckApi()
        }

        // Retry calls callVedicLuckApi directly, so after an offline notification launch the token
        // refresh is skipped.
        val retryClickListener = View.OnClickListener { view -> onCreateRetryClick(view) }
        binding.retryButton.setOnClickListener(retryClickListener)

        UiHelper.cancelNotification(this, intent)
    }

    /**
     * Sends the stored real token, the splash token and the installed version code; offline it
     * shows the retry layout and a toast instead.
     */
    private fun loadRefreshUpdateAPI() {
        if (AdviceUtils.isNetworkConnected) {
            try {
                refreshToken = RefreshTokenApi(this, this)
                refreshToken?.getRefreshToken(AppPreferences.getRealToken(this),
                    AppPreferences.getSplashToken(this), updateAvailableCheck())
            } catch (e: Exception) {
                InstabugReporter.logException(e)
            }
        } else {
            binding.retryLayout.visibility = View.VISIBLE
            Toast.makeText(this, this.resources.getString(R.string.no_internetcall), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the installed versionCode, or 0 when the package lookup fails.
     */
    private fun updateAvailableCheck(): Int {
        var currentVersionCode = 0
        try {
            currentVersionCode = this.packageManager.getPackageInfo(this.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return currentVersionCode
    }

    /**
     * Logged-in users are looked up by their login id parsed to Int; guests pass null. The network
     * flag is the value last stored by onResume or the expired-dialog handler.
     */
    private fun callVedicLuckApi() {
        if (AdviceUtils.isNetworkConnected) {
            binding.retryLayout.visibility = View.GONE
            if (AppPreferences.getRealToken(context) != null) {
                userLoginId = AppPreferences.getuserLoginId(context)!!
                mApiCallGetUserVedicDetail!!.getUserVedicluckDetails(userLoginId.toInt())
            } else
                mApiCallGetUserVedicDetail!!.getUserVedicluckDetails(null)
        } else {
            binding.retryLayout.visibility = View.VISIBLE
            Toast.makeText(this, R.string.nointernet_message, Toast.LENGTH_LONG).show()

        }
    }

    /**
     * Stops any view animation and removes the drawable, so the beat image shows nothing until an
     * animation sets one again.
     */
    fun clearAnimation() {
        binding.beatImage.clearAnimation()
        binding.beatImage.setImageDrawable(null)
    }

    /**
     * Builds the slider's two-state background from two vector resources and installs a listener
     * that tracks and finishes the swipe.
     */
    private fun setMotionListener() {
        val layer0 = bitmapDrawableFromVector(this, R.drawable.vedic_drawbtn_svg)
        val layer1 = bitmapDrawableFromVector(this, R.drawable.vedic_drawbtn_pressed_svg)

        val lockDrawable = TransitionDrawable(arrayOf(layer0, layer1))
        // Cross-fade lets the first layer fade out while the second fades in, instead of drawing
        // the second over the first.
        lockDrawable.isCrossFadeEnabled = true
        binding.backgroundImage.setImageDrawable(lockDrawable)

        val o = object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout?,
                                             p1: Int,
                                             p2: Boolean,
                                             progress: Float) {

            }

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {

            }

            override fun onTransitionChange(motionLayout: MotionLayout?,
                                            startId: Int,
                                            endId: Int,
                                            progress: Float) {

                // Swipe progress runs from 0 to 1 and becomes a percentage, e.g. 0.37 gives 37.
                binding.progressBar.progress = (progress * 100).toInt()

            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, completedId: Int) {
                // completedId is ignored; the swipe counts as done only when the layout sits in
                // its end state.
                if (motionLayout?.currentState == motionLayout?.endState) {
                    if (motionLayout?.currentState == motionLayout?.endState) {
                        // A duration of 0 switches to the pressed layer at once.
                        lockDrawable.startTransition(0)
                    } else {
                        lockDrawable.reverseTransition(200)
                    }
                    // Disables the swipe so it can't be replayed; showSubscribeSlider enables it
                    // again.
                    binding.motionLayout.getTransition(R.id.swipLayout).setEnable(false)

                    binding.subtitleText.visibility = View.INVISIBLE

                    endAnimation()

                    // Same login and birth-date gating as the subscribe button, except that expiry
                    // is not checked here.
                    if (AppPreferences.getRealToken(context) != null) {

                        if (binding.birthDateText.text.toString().length == 0) {
                            showBirthDialog()
                        } else {
                            callSubscriptionApi()
                        }
                    } else {
                        showLoginDialog(this@VedicHomeActivity)
                    }
                } else {
                    // A transition that ends anywhere other than the end state just hides the beat
                    // image.
                    binding.beatImage.visibility = View.GONE
                }
            }

        }

        binding.motionLayout.setTransitionListener(o)
    }

    private fun bitmapDrawableFromVector(context: Context, drawableId: Int): BitmapDrawable {
        return BitmapDrawable(
            context.resources, getBitmapFromVectorDrawable(context, drawableId)
        )
    }

    /**
     * Draws the vector into an ARGB_8888 bitmap of its intrinsic size; a missing resource makes
     * the !! throw.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout. The listener is installed
     * again each time, with fresh background drawables.
     */
    private fun showSubscribeSlider() {
        binding.subscribeButton.visibility = View.INVISIBLE
        binding.motionLayout.visibility = View.VISIBLE
        binding.motionLayout.getTransition(R.id.swipLayout).setEnable(true)

        beatAnimation()
        setArrowAnimation()

        setMotionListener()
    }

    /**
     * Each cycle fades alpha 0.7→0 and back 0→0.7, 600 ms per step. The listener restarts the set
     * while count < 3: ending with count 1 gives 2, then 3, then clears. That makes three cycles,
     * about 3.6 s in total.
     */
    private fun beatAnimation() {
        var count = 1

        clearAnimation()

        val beatDrawable = ContextCompat.getDrawable(this, R.drawable.vedic_beat_bg)
        binding.beatImage.setImageDrawable(beatDrawable)
        binding.beatImage.visibility = View.VISIBLE

        val objectAnimationDisappear = ObjectAnimator.ofFloat(binding.beatImage, "alpha", 0.7f, 0f)
        objectAnimationDisappear.duration = 600

        val objectAnimationAppear = ObjectAnimator.ofFloat(binding.beatImage, "alpha", 0f, 0.7f)
        objectAnimationAppear.duration = 600

        val set = AnimatorSet()
        set.play(objectAnimationAppear).after(objectAnimationDisappear)

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (count < 3) {
                    count++
                    set.start()
                } else {
                    clearAnimation()
                }
            }
        })

        set.start()

    }

    /**
     * Plays the unlock view animation once over the beat image and removes the drawable when it
     * ends.
     */
    private fun endAnimation() {
        clearAnimation()

        binding.beatImage.visibility = View.VISIBLE

        val beatDrawable = ContextCompat.getDrawable(this, R.drawable.vedic_beat_bg)
        binding.beatImage.setImageDrawable(beatDrawable)

        val animation =
            AnimationUtils.loadAnimation(this, R.anim.ploin_icon_unlock_circle_animation)

        binding.beatImage.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.beatImage.setImageDrawable(null)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })

    }

    /**
     * Sweeps the arrow view's progress from 0 to 1 over the animator's default duration and also
     * calls its playAnimation.
     */
    private fun setArrowAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation: ValueAnimator ->
            val sliderLineIconProgress = animation.animatedValue as Float
            binding.arrowAnimation.setProgress(sliderLineIconProgress)
        }

        animator.start()

        binding.arrowAnimation.playAnimation()
    }

    /**
     * Hides both slider and button and shows the progress bar until the success or error callback
     * hides it again. The pack name and the number 4 are sent as given, with the login id parsed
     * to Int.
     */
    private fun callSubscriptionApi() {
        binding.motionLayout.visibility = View.GONE
        binding.subscribeButton.visibility = View.GONE

        binding.progressBar.visibility = View.VISIBLE

        mApiCallSubscription!!.getSubscriptionStatus(
            "Half Yearly Subscription Pack", 4, userLoginId.toInt()
        )
    }

    /**
     * Patches only the name; every other field is null or false.
     */
    private fun setUserInterfacePatchData(name: String?) {
        userPatchApiCall?.UserPatchDataAPiCall(name, null, null, null, false, null)
    }

    /**
     * Returns the slider to its start with zero progress and shows it again, so the user can swipe
     * once more after a dialog is closed or a subscription fails.
     */
    fun setSubscribeLayoutInitialStaze() {
        binding.motionLayout.transitionToStart()
        binding.progressBar.progress = 0
        showSubscribeSlider()
    }

    private fun showBirthDialog() {

        // Each call builds a new dialog around the current mGeoLocation; dismissing it resets the
        // slider.
        dialogBirth = DateOfBirthDialog(this, mGeoLocation)

        dialogBirth.setOnDismissListener(DialogInterface.OnDismissListener {
            setSubscribeLayoutInitialStaze()
        })
        dialogBirth.show()
    }

    private fun showCongratulationsDialog() {

        dialogCongrats = Dialog(this)
        // The later setCancelable(false) wins, so only the OK button closes this dialog, and it
        // also opens the detail screen.
        dialogCongrats.setCancelable(true)
        dialogCongrats.setContentView(R.layout.newcongratulationlayout)
        dialogCongrats.setCancelable(false)

        val mButtonOk = dialogCongrats.findViewById<TextView>(R.id.button_ok)
        val mTextTitle = dialogCongrats.findViewById<TextView>(R.id.text_title)

        val congo_layout = dialogCongrats.findViewById<CardView>(R.id.congo_layout)
        TarotFontsHelper.setFont(congo_layout, TarotFontsHelper.opensans_regular)

        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_bold, mTextTitle, mButtonOk)

        val o = View.OnClickListener { view -> onCongratulationsDialogClick(view) }
        mButtonOk.setOnClickListener(o)

        dialogCongrats.show()
        // Full width, wrapped height and a transparent background, so only the dialog's card
        // layout is visible.
        val window = dialogCongrats.window!!
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fills the header from the response and chooses slider or button; a null response changes
     * nothing.
     */
    @SuppressLint("SetTextI18n")
    override fun onvedicdetailSuccessdata(getvedicdetails: BaseVedicResponseModel?) {
        if (getvedicdetails != null) {
            // Null name gives "<greeting>,". A name equal to "Hello" in any case is shown alone
            // with a comma so the greeting isn't doubled. Any other name gives "<greeting>
            // <name>,".
            if (getvedicdetails.data.name == null) {
                binding.greetingText.text = resources.getString(R.string.vedic_greeting) + ","
            } else if (getvedicdetails.data.name.equals("Hello", true)) {
                binding.greetingText.text = getvedicdetails.data.name + ","
            } else {
                binding.greetingText.text =
                    resources.getString(R.string.vedic_greeting) + " " + getvedicdetails.data.name + ","
            }

            if(getvedicdetails.data.dateOfBirth!=null) {
                // The date of birth comes as a date-time; only the part before "T" is shown
                val dateOfBirth = getvedicdetails.data.dateOfBirth
                // Only the part before the first "T" is reformatted; a value without "T" is passed
                // whole.
                val split = dateOfBirth.split("T")
                val userDateObjectBirth = split.toTypedArray()
                binding.birthDateText.text = AppUtils.reformatDate(userDateObjectBirth[0])


                // An empty birth date hides the text, and the empty text later makes the login
                // gates open the birth dialog.
                if (binding.birthDateText.text.isNotEmpty()) {
                    binding.birthDateText.visibility = View.VISIBLE
                } else {
                    binding.birthDateText.visibility = View.GONE
                }
            }
            binding.descriptionText.text = Html.fromHtml(getvedicdetails.data.description)

            val isSubscribe = getvedicdetails.data.isSubscribe

            // Unsubscribed users get the slider. Subscribed users get the button with the server's
            // call-to-action text, and an expired pack also sets isExpired and shows the expired
            // dialog.
            if (!getvedicdetails.data.isSubscribe) {
                showSubscribeSlider()
            } else {
                if (!getvedicdetails.data.isSubscriptionExpried && getvedicdetails.data.isSubscribe) {
                    binding.subscribeButton.text = getvedicdetails.data.clickToAction

                    hideSubscribeSlider()
                } else if (getvedicdetails.data.isSubscriptionExpried && getvedicdetails.data.isSubscribe) {
                    isExpired = true

                    hideSubscribeSlider()

                    showIsExpiredDialog()

                } else {
                    hideSubscribeSlider()

                    binding.subscribeButton.text = getvedicdetails.data.clickToAction
                }
            }


            if (isSubscribe) {
                InstabugReporter.logEvent(mFirebaseAnalytics, "youniverse_subscribed")
            } else {

                InstabugReporter.logEvent(mFirebaseAnalytics, "youniverse_unSubscribed")
            }

            // Runs once after returning from login: an unsubscribed, now logged-in user goes
            // straight to the birth dialog or to subscribing.
            if (isNewLogged) {
                isNewLogged = false
                if (!isSubscribe) {
                    if (AppPreferences.getRealToken(context) != null) {
                        if (binding.birthDateText.text.toString().length == 0) {
                            showBirthDialog()
                        } else {
                            callSubscriptionApi()
                        }
                    }
                }

            }

        }
    }

    /**
     * Shows the entered date. If the greeting still holds no name (the bare greeting, with or
     * without a comma), it stores the birth data, shows the entered name and patches it;
     * patchUserPersonalDataSuccess then sends the birth details. Otherwise the birth details are
     * sent at once.
     */
    @SuppressLint("SetTextI18n")
    fun callVedicApi(name: String,
                     date: String,
                     dateOfBirth: String,
                     birthTimeKnown: Boolean,
                     mGeoLocation: GeoLocation) {
        binding.birthDateText.text = AppUtils.reformatDate(date)
        if (binding.birthDateText.text.isNotEmpty()) {
            binding.birthDateText.visibility = View.VISIBLE
        } else {
            binding.birthDateText.visibility = View.GONE
        }
        if (binding.greetingText.text.toString() == resources.getString(R.string.vedic_greeting)
            || binding.greetingText.text.toString() == resources.getString(R.string.vedic_greeting) + ",") {
            this.mGeoLocation = mGeoLocation
            this.dateOfBirth = dateOfBirth
            this.birthTimeKnown = birthTimeKnown

            // This greeting ends in " ," so it no longer matches either bare-greeting check on a
            // later call.
            val userID = resources.getString(R.string.vedic_greeting) + " " + name + " ,"
            binding.greetingText.text = userID
            setUserInterfacePatchData(name)
        } else {
            val appUpdateBirthDetail = UpdateBirthDetailsRequest(
                dateOfBirth, birthTimeKnown, mGeoLocation
            )
            updateBirthDetailApi!!.UpdateBirthDetailapimain(appUpdateBirthDetail)
        }
    }


    /**
     * A message equal to "success", ignoring case, goes on to subscribe; any other message is
     * toasted.
     */
    override fun getAppUpdateBirthDetail(appUpdateBirthDetail: UpdateBirthDetail?, message: String?) {
        if (message.equals("success", true)) {
            callSubscriptionApi()
        } else {
            Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideSubscribeSlider() {
        binding.motionLayout.visibility = View.GONE
        binding.subscribeButton.visibility = View.VISIBLE
    }

    /**
     * The expired dialog's only button opens bug reporting through onIsExpiredDialogClick.
     */
    private fun showIsExpiredDialog() {

        dialogExpired = Dialog(this)
        dialogExpired.setCancelable(true)
        dialogExpired.setContentView(R.layout.dialog_fortune_exit)

        val mButtonOk = dialogExpired.findViewById<TextView>(R.id.tv_contact_us)

        val o = View.OnClickListener { view -> onIsExpiredDialogClick(view) }
        mButtonOk.setOnClickListener(o)

        dialogExpired.show()
        val window = dialogExpired.window!!
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    }

    /**
     * From a notification it restarts MainActivity on tab 0 with a fresh task; when isFinish is
     * set it opens tab 2 the same way. Otherwise it uses default back handling.
     */
    override fun onBackPressed() {
        clearAnimation()

        if (fromNotification) {

            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // CLEAR_TASK together with NEW_TASK clears the existing task before MainActivity
            // starts, so back from there doesn't return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Notification", false)
            intent.putExtra("Tab", 0)
            startActivity(intent)
            overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim);

        } else if (isFinish) {
            val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Tab", 2)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Forwards isFinish and finishes this activity, so back from the detail screen doesn't land
     * here again.
     */
    private fun openVedicDetailActivity() {
        val intent = Intent(this, VedicDetailActivity::class.java)

        intent.putExtra("isFinish", isFinish)
        startActivity(intent)
        finish()

    }

    /**
     * Setting isNewLogged before leaving makes onResume reload the details when the login screen
     * returns.
     */
    private fun openLoginSignupScreen() {
        isNewLogged = true
        val i = Intent(this, LoginSignUpActivity::class.java)
        i.putExtra("isFromVedic", true)
        startActivity(i)

        InstabugReporter.logEvent(mFirebaseAnalytics, "youniverse_to_login_screen")
    }

    fun hideKeyboard() {
        // Without a focused view there is no window token, so nothing is hidden.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The refresh result and message are ignored; details load either way.
     */
    override fun getTokenRefresh(appLoginApiMain: MainBeanRefreshToken?, message: String?) {
        callVedicLuckApi()
    }

    /**
     * Resets the slider so the user can swipe again after a failure.
     */
    override fun getSubscriptionError(message: String?) {
        binding.progressBar.visibility = View.GONE
        setSubscribeLayoutInitialStaze()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears expiry, swaps the slider for the button and shows the congratulations dialog, whose
     * OK button opens the detail screen.
     */
    override fun getSubscriptionSuccess(substatus: BaseResponseSubscModel?) {
        binding.progressBar.visibility = View.GONE
        isExpired = false

        hideSubscribeSlider()

        InstabugReporter.logEvent(mFirebaseAnalytics, "youniverse_subscribed")

        showCongratulationsDialog()
    }

    /**
     * Continues callVedicApi's path: after the name patch succeeds, the stored birth details are
     * sent. birthTimeKnown!! relies on callVedicApi having stored it first.
     */
    override fun patchUserPersonalDataSuccess(mainData: UserPatchMainDataNew?) {
        if (mainData != null) {
            if (mainData.data != null) {
                val appUpdateBirthDetail = UpdateBirthDetailsRequest(
                    dateOfBirth, birthTimeKnown!!, mGeoLocation
                )
                updateBirthDetailApi!!.UpdateBirthDetailapimain(appUpdateBirthDetail)

                if (mainData.message != null) {
                    Toast.makeText(this, mainData.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onvedicdetailError(error: String?) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Null or empty errors are not shown.
     */
    override fun pathUserPersonalDataError(error: String?) {
        if (error != null && error.isNotEmpty()) {
            Toast.makeText(baseContext, error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * An already showing dialog is dismissed and shown again. The custom layout is set after show,
     * and any failure is only logged.
     */
    override fun showDialog() {
        if (dialog1 == null) {
            dialog1 = ProgressDialog(this)
        } else if (dialog1!!.isShowing) {
            dialog1?.dismiss()
        }
        try {
            dialog1?.show()
            dialog1?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            if (dialog1?.window != null) {
                dialog1?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog1?.setContentView(R.layout.progress_iteam)

            dialog1?.setCancelable(false)
        } catch (e: Exception) {
            InstabugReporter.logException(e)
        }
    }

    override fun hideDialog() {
        if (dialog1 != null && dialog1!!.isShowing) {
            dialog1?.dismiss()
        }
    }

    /**
     * Dismissal resets the slider. The login button also dismisses the dialog, so the reset runs
     * before the login screen opens.
     */
    fun showLoginDialog(activity: Activity?) {

        dialogLogin = Dialog(activity!!)
        dialogLogin.setCancelable(true)
        dialogLogin.setContentView(R.layout.youniverse_login_dialog)

        val mButtonOk = dialogLogin.findViewById<TextView>(R.id.text_login)

        val o = View.OnClickListener { view -> onLoginDialogClick(view) }
        mButtonOk.setOnClickListener(o)
        dialogLogin.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> onLoginDialogDismiss(dialog) })

        dialogLogin.show()

        val window = dialogLogin.window!!
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the shared network flag that callVedicLuckApi and loadRefreshUpdateAPI read.
        AdviceUtils.isNetworkConnected = isNetworkAvailable(this)

        if (isNewLogged) {
            callVedicLuckApi()
        }
    }

    override fun onDestroy() {
        // Cancels the token-refresh and birth-update calls so they don't report to a destroyed
        // activity.
        refreshToken?.canelCall()
        updateBirthDetailApi?.canelCall()

        super.onDestroy()
    }

    fun onLoginDialogDismiss(dialog: DialogInterface?) {
        setSubscribeLayoutInitialStaze()
    }

    fun onLoginDialogClick(view: View?) {
        dialogLogin.dismiss()
        openLoginSignupScreen()
    }

    fun onCongratulationsDialogClick(view: View?) {
        dialogCongrats.dismiss()
        openVedicDetailActivity()
    }

    fun onCreateRetryClick(view: View?) {
        callVedicLuckApi()
    }

    /**
     * Online, it dismisses the dialog and opens bug reporting with a red primary color and the
     * given report types. Offline, it dismisses the dialog and shows a toast.
     */
    fun onIsExpiredDialogClick(view: View?) {
        AdviceUtils.isNetworkConnected = isNetworkAvailable(this)
        if (AdviceUtils.isNetworkConnected) {
            dialogExpired.dismiss()
            InstabugFacade.setPrimaryColor(ContextCompat.getColor(this, R.color.red))
            BugReporting.setReportTypes(0, 1)
            InstabugFacade.show()
        } else {
            dialogExpired.dismiss()
            Toast.makeText(this, resources.getString(R.string.nointernet), Toast.LENGTH_SHORT).show()
        }
    }

    fun onCreateBackClick(view: View?) {
        onBackPressed()
    }

}
