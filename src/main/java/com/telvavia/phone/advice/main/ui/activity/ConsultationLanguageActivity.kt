/*
 * Lets the user pick a primary and then a secondary consultation language from two three-column
 * grids, and sends the pair to the server. Picks arrive through onLanguageClick and are saved to
 * AppPreferences at once. initInfo restores saved picks on the next visit, and the tab taps in
 * onClick switch which grid shows and which card pulses. Boolean flags shared by every handler
 * record which slots hold a language and which highlight keeps pulsing. Once both slots are set,
 * the continue tap calls the view model, and a successful answer closes the screen; a broadcast
 * receiver keeps the global network flag that this call checks.
 */
package com.telvavia.phone.advice.main.ui.activity

import app.binding.ConsultationLanguageBinding
import decoration.GridSpacingItemDecoration
import language.Language2
import app.strings.AppUtils as NetworkUtils
import app.preferences.AppPreferences

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.adapters.LanguageSelectAdapter
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.callback.ConsultationLanguageSelectListener
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the screen and serves as the click listener for both tabs and the continue button, and as
 * the pick callback for both grid adapters.
 */
@AndroidEntryPoint
class ConsultationLanguageActivity : Hilt_ConsultationLanguageActivity(), View.OnClickListener,
    ConsultationLanguageSelectListener {
    /**
     * Created in onCreate before any click listener is attached, because the continue tap logs
     * through it.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Built by hand in onCreate from looked-up child views, and every other method reaches views
     * through it, so nothing may touch it before onCreate assigns it.
     */
    lateinit var mBinding: ConsultationLanguageBinding
    /**
     * Loaded in onCreate; the tab and pick handlers play myAnimEnterRight on the grid being shown
     * and myAnimExitLeft on the grid or progress layout being hidden.
     */
    private lateinit var myAnimEnterRight: Animation
    lateinit var myAnimExitLeft: Animation
    private lateinit var animationPrime: Animation

    /**
     * Language ids sent to the server, set either by a grid pick or from saved preferences; being
     * lateinit, they hold no value until one of those runs.
     */
    private lateinit var selectedPrimeLanguage: String
    private lateinit var selectedPrimeLanguageName: String

    private lateinit var selectedSeconderyLanguage: String
    private lateinit var selectedSeconderyLanguageName: String

    /**
     * While isCurrentPrimeClick is true, the primary highlight restarts its pulse each time the
     * pulse ends, and isSeconderyClick does the same for the secondary highlight; clearing a flag
     * lets the running pulse finish and then hides that highlight.
     */
    private var isCurrentPrimeClick = false
    private var isSeconderyClick = false

    /**
     * Record whether each slot holds a language, from a pick or from preferences. The continue tap
     * needs both, and the secondary tab only switches grids once the primary one is true.
     */
    private var isPrimeSelceted = false
    private var isSeconderySelceted = false

    private var isPrimeSelected = false

    /**
     * setAdapters replaces both lists with the loaded ones before the lazy adapters are first
     * read, so each adapter is built over the loaded list rather than these empty ones.
     */
    private var languageList: java.util.ArrayList<Language2> = java.util.ArrayList()
    private var languageList1: java.util.ArrayList<Language2> = java.util.ArrayList()
    /**
     * Built on first access with the activity as pick callback; the boolean tells the adapter
     * which grid it serves, and it comes back as isPrimary in onLanguageClick.
     */
    private val primaryAdapter: LanguageSelectAdapter by lazy { LanguageSelectAdapter(this, true, languageList)}
    private val secondaryAdapter: LanguageSelectAdapter by lazy { LanguageSelectAdapter(this, false, languageList1)}
    private val mHomeViewModel: HomeViewModel by viewModels()

    /**
     * Broadcast receiver
     */
    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on each connectivity broadcast and stores the current availability in the global
        // flag that callCreateUserApi reads before calling the server.
        override fun onReceive(context: Context, intent: Intent) {
            AdviceUtils.isNetworkConnected = NetworkUtils.isNetworkAvailable(this@ConsultationLanguageActivity)
        }
    }

    /**
     * Shows and pulses the primary highlight and hides the secondary one. One pass fades from 0 to
     * 0.7 alpha over 600 ms, holds, then fades back to 0 from 950 ms to 1550 ms. When the set
     * ends, the listener starts a fresh pulse while isCurrentPrimeClick is still true and
     * otherwise hides the highlight, so callers stop the pulse by clearing that flag.
     */
    private fun animateFadeInOut() {
        mBinding.primaryHighlight.visibility = View.VISIBLE

        mBinding.secondaryHighlight.visibility = View.INVISIBLE

        val fadeIn: Animation = AlphaAnimation(0f, 0.7f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.duration = 600

        val fadeOut = AlphaAnimation(0.7f, 0.0f)
        fadeOut.interpolator = AccelerateInterpolator()
        // 600 + 350 lets the 600 ms fade-in finish, then holds at 0.7 alpha for 350 ms before the
        // fade-out starts.
        fadeOut.startOffset = 600 + 350
        fadeOut.duration = 600

        // false keeps each child's own interpolator, so the fade-in decelerates and the fade-out
        // accelerates instead of both sharing one curve.
        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        animation.addAnimation(fadeOut)
        animation.repeatCount = Animation.INFINITE
        mBinding.primaryHighlight.animation = animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (isCurrentPrimeClick) {
                    animateFadeInOut()
                } else {
                    mBinding.primaryHighlight.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
    }

    /**
     * Same 1550 ms pulse as animateFadeInOut, but on the secondary highlight with the primary one
     * hidden; isSeconderyClick decides whether it restarts when it ends.
     */
    private fun animateSeconderyFadeInOut() {
        mBinding.primaryHighlight.visibility = View.INVISIBLE

        mBinding.secondaryHighlight.visibility = View.VISIBLE

        val fadeIn: Animation = AlphaAnimation(0f, 0.7f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.duration = 600

        val fadeOut = AlphaAnimation(0.7f, 0.0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 600 + 350
        fadeOut.duration = 600

        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        animation.addAnimation(fadeOut)
        animation.repeatCount = Animation.INFINITE
        mBinding.secondaryHighlight.animation = animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (isSeconderyClick) {
                    animateSeconderyFadeInOut()
                } else {
                    mBinding.secondaryHighlight.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
    }

    /**
     * Sends the chosen pair with the bearer token when the global network flag is set, then
     * watches the view model's result. On success it hides progress, shows any server message and
     * closes the screen. On error it slides progress away, brings back the continue card and shows
     * any message. Offline, it restores the continue card at once and shows the no-internet text
     * both inline and as a toast. Only the continue tap calls it, after both slots are set.
     */
    private fun callCreateUserApi() {
        if (AdviceUtils.isNetworkConnected) {
            // The block runs only while the activity is at least started and is suspended
            // otherwise.
            lifecycleScope.launchWhenStarted {
                mHomeViewModel.updateConsultationLanguage(
                    selectedPrimeLanguage, selectedSeconderyLanguage,
                    AdviceUtils.getBearerToken(this@ConsultationLanguageActivity)
                )

                // The previous tap's observer is dropped so each answer is handled once.
                mHomeViewModel.mUpdateConsultationLanguage.removeObservers(this@ConsultationLanguageActivity)
                // Success and Error both end with the continue card or the screen back in a final
                // state; Loading needs nothing because the continue tap already showed the
                // progress layout.
                mHomeViewModel.mUpdateConsultationLanguage.observe(this@ConsultationLanguageActivity) { response ->
                    when (response) {
                        is ApiState.Loading -> {

                        }
                        is ApiState.Success -> {
                            mBinding.progressLayout.visibility = View.GONE

                            response.data?.apply {
                                message?.let { AppUtils.showToast(this@ConsultationLanguageActivity, it) }
                            }

                            // Closes the screen once the server accepts the pair; the pair was
                            // already saved to preferences when it was picked.
                            finish()
                        }

                        is ApiState.Error -> {
                            // Slides the progress layout out and puts the continue card back, so
                            // the user can tap continue again after a failed request.
                            mBinding.progressLayout.startAnimation(myAnimExitLeft)
                            mBinding.progressLayout.visibility = View.GONE
                            mBinding.continueCard.visibility = View.VISIBLE

                            response.data?.also {
                                it.message?.let { it1 ->
                                    AppUtils.showToast(
                                        this@ConsultationLanguageActivity,
                                        it1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // Offline path, taken without any request: it undoes what the continue tap showed and
            // reports the missing connection.
            mBinding.progressLayout.startAnimation(myAnimExitLeft)
            mBinding.progressLayout.visibility = View.GONE
            mBinding.continueCard.visibility = View.VISIBLE
            mBinding.errorText.visibility = View.VISIBLE
            // Html.fromHtml renders any markup in the string resource for the inline message,
            // while the toast gets the raw string.
            mBinding.errorText.text = Html.fromHtml(
                resources.getString(R.string.value_no_internet_message)
            )
            AppUtils.showToast(
                this@ConsultationLanguageActivity,
                getString(R.string.value_no_internet_message)
            )
        }
    }


    /**
     * Styles the screen, starts on the primary tab with its highlight pulsing, fills both grids,
     * then restores languages saved on an earlier visit. Each restore block overrides the
     * elevation and flags set before it. With both languages saved, the secondary card ends up
     * raised, both pulse flags end false, and the screen opens in the ready state with the
     * continue button shown.
     */
    @SuppressLint("SetTextI18n")
    private fun initInfo() {
        TarotFontsHelper.setFont(mBinding.root, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_semiBold,
            mBinding.titleText,
            mBinding.primaryLanguageText,
            mBinding.primaryLanguageLabel,
            mBinding.secondaryLanguageText,
            mBinding.secondaryLanguageLabel
        )
        // The markup colours "Pick Your" white and "Language" yellow within a single line of the
        // title.
        mBinding.titleText.text = Html.fromHtml(
            "<font color=#ffffff>Pick Your</font> <font color=#FFCB00> Language</font>"
        )
        mBinding.primaryLanguageText.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.secondaryLanguageText.setTextColor(ContextCompat.getColor(this, R.color.black))

        // Starts hidden, because onLanguageClick and the restore below treat GONE as "ready state
        // not yet shown".
        mBinding.continueButton.visibility = View.GONE
        mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
        mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
        mBinding.primaryImageStart.background = null
        mBinding.primaryImageEnd.background = null
        mBinding.primaryImageEnd.background = ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
        mBinding.primaryImageStart.background = ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
        mBinding.secondaryImageStart.background = null
        mBinding.secondaryImageEnd.background = null
        mBinding.secondaryImageEnd.background =
            ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
        mBinding.secondaryImageStart.background = ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
        mBinding.secondaryCard.cardElevation = 0F
        mBinding.primaryCard.cardElevation = 18F
        // Starts as if the primary tab had been tapped: primary card raised and its highlight
        // pulsing.
        isPrimeSelected = true
        isCurrentPrimeClick = true
        animateFadeInOut()
        // Grids are filled before the restore, which only changes labels, flags and elevation.
        setAdapters()
        // A saved primary id marks the slot as chosen. The label shows the saved name with
        // "(Primary)" on a second line, for example "English\n(Primary)".
        if (AppPreferences.getPrimeLanguage(this) != null) {
            isPrimeSelceted = true
            isCurrentPrimeClick = true
            isSeconderyClick = false
            selectedPrimeLanguage = AppPreferences.getPrimeLanguage(this)!!
            selectedPrimeLanguageName = AppPreferences.getPrimeLanguageName(this)!!
            mBinding.secondaryCard.cardElevation = 0F
            mBinding.primaryCard.cardElevation = 18F
            if (AppPreferences.getPrimeLanguageName(this) != null) {
                mBinding.primaryLanguageText.text =
                    AppPreferences.getPrimeLanguageName(this) + "\n(Primary)"
                mBinding.primaryLanguageLabel.text =
                    AppPreferences.getPrimeLanguageName(this) + "\n(Primary)"
                mBinding.primaryLanguageLabel.setTextColor(ContextCompat.getColor(this, R.color.black_color))
                mBinding.primaryLanguageText.setTextColor(ContextCompat.getColor(this, R.color.black_color))
            }
            mBinding.primaryList.visibility = View.VISIBLE
        }
        // A saved secondary id marks that slot as chosen and raises the secondary card instead.
        // isCurrentPrimeClick is left true here, so the primary pulse continues unless the block
        // below clears it.
        if (AppPreferences.getSecondaryLanguage(this) != null) {
            isSeconderySelceted = true
            isPrimeSelected = false
            isCurrentPrimeClick = true
            selectedSeconderyLanguage = AppPreferences.getSecondaryLanguage(this)!!
            selectedSeconderyLanguageName = AppPreferences.getSecondaryLanguageName(this)!!
            mBinding.primaryCard.cardElevation = 0F
            mBinding.secondaryCard.cardElevation = 18F
            if (AppPreferences.getSecondaryLanguageName(this) != null) {
                mBinding.secondaryLanguageText.text =
                    AppPreferences.getSecondaryLanguageName(this) + "\n(Secondary)"
                mBinding.secondaryLanguageLabel.text =
                    AppPreferences.getSecondaryLanguageName(this) + "\n(Secondary)"
                mBinding.secondaryLanguageLabel.setTextColor(ContextCompat.getColor(this, R.color.black_color))
                mBinding.secondaryLanguageText.setTextColor(ContextCompat.getColor(this, R.color.black_color))
            }

        }
        // Both saved: both pulse flags are cleared so the highlights stop after their current
        // pass. Since the continue button was hidden earlier in this method, the first branch is
        // taken: both overlays show at alpha 70 of 255, about 27% opacity, and the continue button
        // appears.
        if (AppPreferences.getPrimeLanguage(this) != null && AppPreferences.getSecondaryLanguage(
                this
            ) != null
        ) {
            isCurrentPrimeClick = false
            isSeconderyClick = false
            if (mBinding.continueButton.visibility == View.GONE) {
                mBinding.primaryOverlay.visibility = View.VISIBLE
                mBinding.primaryOverlay.background.alpha = 70
                mBinding.secondaryOverlay.visibility = View.VISIBLE
                mBinding.secondaryOverlay.background.alpha = 70
                mBinding.continueButton.visibility = View.VISIBLE
            } else {
                mBinding.primaryOverlay.visibility = View.GONE
                mBinding.secondaryOverlay.visibility = View.GONE
            }
        }
        // The continue listener is attached only here, after restore, while the tab listeners are
        // attached in onCreate after initInfo returns.
        mBinding.continueButton.setOnClickListener(this)
    }


    /**
     * Restyles the tabs for the primary slot and slides the primary grid in if it is hidden.
     * Before a primary pick, both slots' images use the plain selector; once one is held, the
     * primary images use the pressed selector to show the choice. The overlays are cleared first
     * because any tab tap leaves the ready state.
     */
    private fun primeLanguageClickButton() {
        mBinding.primaryOverlay.visibility = View.GONE
        mBinding.secondaryOverlay.visibility = View.GONE
        if (!isPrimeSelceted) {
            mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
            mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
            mBinding.primaryImageStart.background = null
            mBinding.primaryImageEnd.background = null
            mBinding.primaryImageEnd.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
            mBinding.primaryImageStart.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
            mBinding.secondaryImageStart.background = null
            mBinding.secondaryImageEnd.background = null
            mBinding.secondaryImageEnd.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
            mBinding.secondaryImageStart.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
        } else {
            mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
            mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
            mBinding.primaryImageEnd.background = null
            mBinding.primaryImageEnd.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)
            mBinding.primaryImageStart.background = null
            mBinding.primaryImageStart.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)
        }
        // Only when the primary grid is hidden, so repeated taps on an already open tab don't
        // replay the slide.
        if (mBinding.primaryList.visibility == View.GONE) {
            mBinding.secondaryList.startAnimation(myAnimExitLeft)
            mBinding.secondaryList.visibility = View.GONE
            mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
            mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
            mBinding.primaryList.visibility = View.VISIBLE
            mBinding.primaryList.startAnimation(myAnimEnterRight)
        }
    }

    /**
     * Until a primary language is chosen, this only clears the overlays, which keeps the user on
     * the primary grid. After that, it darkens the secondary tab, chooses plain or pressed images
     * by whether a secondary language is held, and slides the secondary grid in if it is hidden.
     */
    private fun seconderyLanguageClickButton() {
        mBinding.primaryOverlay.visibility = View.GONE
        mBinding.secondaryOverlay.visibility = View.GONE
        if (isPrimeSelceted) {
            if (!isSeconderySelceted) {
                mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
                mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
                mBinding.secondaryImageStart.background = null
                mBinding.secondaryImageEnd.background = null
                mBinding.secondaryImageEnd.background =
                    ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
                mBinding.secondaryImageStart.background =
                    ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
            } else {
                mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
                mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
                mBinding.secondaryImageEnd.background = null
                mBinding.secondaryImageStart.background = null
                mBinding.secondaryImageEnd.background =
                    ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)
                mBinding.secondaryImageStart.background =
                    ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)
            }
            if (mBinding.secondaryList.visibility == View.GONE) {
                mBinding.primaryList.startAnimation(myAnimExitLeft)
                mBinding.primaryList.visibility = View.GONE
                mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
                mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
                mBinding.secondaryList.visibility = View.VISIBLE
                mBinding.secondaryList.startAnimation(myAnimEnterRight)
            }
        }
    }


    /**
     * Loads the two lists with the "P" and "S" keys, then gives each grid three columns with
     * spacing and attaches its adapter. The list fields must be assigned before the adapters are
     * first read, because each lazy adapter takes whichever list the field holds at that moment.
     * Called once, from initInfo; each call adds another spacing decoration.
     */
    private fun setAdapters() {
        languageList = AppUtils.loadLanguageList(this, "P")
        languageList1 = AppUtils.loadLanguageList(this, "S")

        mBinding.primaryList.setHasFixedSize(true)
        mBinding.primaryList.layoutManager = GridLayoutManager(this, 3)
        val horizontalSpacing = mBinding.primaryList.resources.getDimensionPixelSize(R.dimen.item_space)
        val includeEdge = true
        // The column count passed to the decoration matches the three spans of the grid's layout
        // manager, and includeEdge is true for the grid's edges.
        mBinding.primaryList.addItemDecoration(GridSpacingItemDecoration(3, horizontalSpacing, includeEdge))

        mBinding.primaryList.adapter = primaryAdapter
        primaryAdapter.notifyDataSetChanged()

        mBinding.secondaryList.setHasFixedSize(true)
        mBinding.secondaryList.layoutManager = GridLayoutManager(this, 3)
        val horizontalSpacing1 = resources.getDimensionPixelSize(R.dimen.item_space)
        val includeEdge1 = true
        mBinding.secondaryList.addItemDecoration(GridSpacingItemDecoration(3, horizontalSpacing1, includeEdge1))

        mBinding.secondaryList.adapter = secondaryAdapter
        secondaryAdapter.notifyDataSetChanged()
    }

    /**
     * Routes taps from the two tabs and the continue button. Each tab tap first runs the Play
     * services check while no cached value exists, the same guard onCreate uses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The primary tab always responds: it raises the primary card, restarts the primary
            // pulse and stops the secondary one.
            R.id.rl_primary -> {
                if (AdviceUtils.cachedValue == null) {
                    AdviceUtils.checkPlayServicesAvailability(this)
                }
                isPrimeSelected = true
                isCurrentPrimeClick = true
                isSeconderyClick = false
                mBinding.primaryCard.cardElevation = 18F
                mBinding.secondaryCard.cardElevation = 0F
                animateFadeInOut()
                primeLanguageClickButton()
            }
            R.id.rl_secondary -> {
                if (AdviceUtils.cachedValue == null) {
                    AdviceUtils.checkPlayServicesAvailability(this)
                }
                // Without a primary language, the highlight and elevation stay on the primary
                // card, and seconderyLanguageClickButton only clears the overlays.
                if (isPrimeSelceted) {
                    isCurrentPrimeClick = false
                    isSeconderyClick = true
                    animateSeconderyFadeInOut()
                    mBinding.primaryCard.cardElevation = 0F
                    mBinding.secondaryCard.cardElevation = 18F
                }
                seconderyLanguageClickButton()
            }
            R.id.rl_add -> {
                // Requiring both flags also ensures that both language fields read by
                // callCreateUserApi hold values. Progress is shown and the continue card hidden
                // before the call; its error and offline paths restore them.
                if (isPrimeSelceted && isSeconderySelceted) {
                    SharedHelpers.logEvent(mFirebaseAnalytics, "Language_Continue_Click")
                    mBinding.primaryOverlay.visibility = View.GONE
                    mBinding.secondaryOverlay.visibility = View.GONE
                    mBinding.progressLayout.visibility = View.VISIBLE
                    mBinding.continueCard.visibility = View.GONE
                    callCreateUserApi()
                }
            }
        }
    }

    /**
     * Inflates the layout, checks that each expected child exists, and wraps the needed ones in
     * the binding before anything reads mBinding. Lookups whose result is dropped still make
     * inflation fail early, naming the missing view's resource. It then sets up analytics, loads
     * the slide animations, registers the connectivity receiver and runs initInfo, and only after
     * that wires the tab clicks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558444, null, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val continueButton = requireView<RelativeLayout>(R.id.rl_add)
        requireView<RelativeLayout>(2131362539)
        val primaryCard = requireView<CardView>(2131362543)
        val secondaryCard = requireView<CardView>(2131362544)
        requireView<CardView>(2131362545)
        requireView<CardView>(2131362546)
        val continueCard = requireView<CardView>(2131362547)
        requireView<ImageView>(2131363380)
        val primaryImageStart = requireView<ImageView>(2131363397)
        val secondaryImageStart = requireView<ImageView>(2131363398)
        val secondaryImageEnd = requireView<ImageView>(2131363399)
        val primaryImageEnd = requireView<ImageView>(2131363400)
        requireView<ImageView>(2131363417)
        val primaryTab = requireView<RelativeLayout>(R.id.rl_primary)
        val secondaryTab = requireView<RelativeLayout>(R.id.rl_secondary)
        requireView<RelativeLayout>(2131363976)
        requireView<RelativeLayout>(2131363977)
        requireView<ProgressBar>(2131364680)
        val primaryList = requireView<RecyclerView>(2131364787)
        val secondaryList = requireView<RecyclerView>(2131364789)
        requireView<RelativeLayout>(2131364816)
        requireView<RelativeLayout>(2131364817)
        val primaryHighlight = requireView<RelativeLayout>(2131364853)
        requireView<RelativeLayout>(2131364855)
        val secondaryHighlight = requireView<RelativeLayout>(2131364867)
        val primaryOverlay = requireView<RelativeLayout>(2131364872)
        val secondaryOverlay = requireView<RelativeLayout>(2131364873)
        val progressLayout = requireView<RelativeLayout>(2131364892)
        requireView<RelativeLayout>(2131364935)
        val titleText = requireView<TextView>(2131365504)
        val primaryLanguageText = requireView<TextView>(2131365907)
        val secondaryLanguageText = requireView<TextView>(2131365908)
        val secondaryLanguageLabel = requireView<TextView>(2131365909)
        val primaryLanguageLabel = requireView<TextView>(2131365910)
        val errorText = requireView<TextView>(2131366008)
        requireView<TextView>(2131366042)
        requireView<TextView>(2131366174)
        requireView<TextView>(2131366749)

        // The binding takes the layout root as a ConstraintLayout, so the cast fails if the root
        // is any other type.
        val root = view as ConstraintLayout
        mBinding = ConsultationLanguageBinding(
            root, continueButton, primaryCard, secondaryCard, continueCard,
            primaryImageStart, secondaryImageStart, secondaryImageEnd, primaryImageEnd,
            primaryTab, secondaryTab, primaryList, secondaryList,
            primaryHighlight, secondaryHighlight, primaryOverlay, secondaryOverlay,
            progressLayout, titleText, primaryLanguageText, secondaryLanguageText,
            secondaryLanguageLabel, primaryLanguageLabel, errorText
        )
        setContentView(root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Runs the Play services check only when no cached value exists yet.
        if (AdviceUtils.cachedValue==null)
            AdviceUtils.checkPlayServicesAvailability(this)
        mFirebaseAnalytics.a(Bundle(), "Language_Screen")

         // Slide animations are loaded here and later played by the tab and pick handlers on the
         // grids and progress layout.
         myAnimEnterRight = AnimationUtils.loadAnimation(this, R.anim.slide_left_out)
         myAnimExitLeft = AnimationUtils.loadAnimation(this, R.anim.slide_right_out)
        animationPrime = AnimationUtils.loadAnimation(this, R.anim.slide_anim)
        // The primary grid is shown and the secondary highlight removed; initInfo then shows and
        // pulses the primary highlight.
        mBinding.primaryList.visibility = View.VISIBLE
        mBinding.secondaryHighlight.visibility = View.GONE
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // From here on, each connectivity change updates the global network flag, even before the
        // user taps continue.
        registerReceiver(mChangeConnectionReceiver, intentFilter)

        // initInfo needs mBinding, which is assigned above, because it calls animateFadeInOut and
        // setAdapters.
        initInfo()
        mBinding.primaryTab.setOnClickListener(this)
        mBinding.secondaryTab.setOnClickListener(this)

    }

    /**
     * Callback from both adapters; isPrimary tells which grid was tapped. A primary pick saves the
     * choice, shows it with the pressed images and stops the primary pulse. While no secondary
     * language is held, it then moves the user to the secondary grid with its highlight pulsing. A
     * secondary pick saves the choice and stops both pulses. The first time, it also reveals the
     * overlays and the continue button; later picks only clear the overlays.
     */
    @SuppressLint("SetTextI18n")
    override fun onLanguageClick(
        position: Int,
        languageSelected: Language2,
        isPrimary: Boolean
    ) {
        if (isPrimary) {
            // Both pulses are cleared first; the secondary one is turned back on below when the
            // user is moved to the secondary grid.
            isCurrentPrimeClick = false
            isSeconderyClick = false

            isPrimeSelceted = true
            selectedPrimeLanguage = languageSelected.languageId
            selectedPrimeLanguageName = languageSelected.name
            // Saved at once, so leaving the screen without tapping continue still keeps the pick
            // for initInfo's restore next time.
            AppPreferences.setPrimeLanguage(
                this,
                selectedPrimeLanguage,
                languageSelected.name
            )
            mBinding.primaryLanguageText.text = languageSelected.name + "\n(Primary)"
            mBinding.primaryLanguageLabel.text = languageSelected.name + "\n(Primary)"
            mBinding.primaryLanguageLabel.setTextColor(ContextCompat.getColor(this, R.color.black_color))
            mBinding.primaryLanguageText.setTextColor(ContextCompat.getColor(this, R.color.black_color))
            mBinding.primaryImageStart.background = null
            mBinding.primaryImageEnd.background = null
            mBinding.primaryImageEnd.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)
            mBinding.primaryImageStart.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)

            // Only a primary pick made while no secondary language is held moves the user on.
            // Changing the primary after a secondary is held leaves the user on the primary grid.
            if (!isSeconderySelceted) {
                mBinding.secondaryImageStart.background = null
                mBinding.secondaryImageEnd.background = null
                mBinding.secondaryImageEnd.background =
                    ContextCompat.getDrawable(this, R.drawable.primary_button_selector)
                mBinding.secondaryImageStart.background =
                    ContextCompat.getDrawable(this, R.drawable.primary_button_selector)

                isCurrentPrimeClick = false
                isSeconderyClick = true
                animateSeconderyFadeInOut()
                mBinding.primaryCard.cardElevation = 0F
                mBinding.secondaryCard.cardElevation = 18F

                // Slides the grids only if the secondary grid is hidden; if it is already showing,
                // only the overlays are cleared.
                if (mBinding.secondaryList.visibility == View.GONE) {
                    mBinding.primaryList.startAnimation(myAnimExitLeft)
                    mBinding.primaryList.visibility = View.GONE
                    mBinding.primaryTab.background = ContextCompat.getDrawable(this, R.drawable.light_selector)
                    mBinding.secondaryTab.background = ContextCompat.getDrawable(this, R.drawable.dark_selector)
                    mBinding.secondaryList.visibility = View.VISIBLE
                    mBinding.secondaryList.startAnimation(myAnimEnterRight)
                } else {
                    mBinding.primaryOverlay.visibility = View.GONE
                    mBinding.secondaryOverlay.visibility = View.GONE
                }
            }
        } else {
            selectedSeconderyLanguage = languageSelected.languageId
            selectedSeconderyLanguageName = languageSelected.name
            // Saved at once, as the primary pick is, so initInfo can restore it on the next visit.
            AppPreferences.setSecondaryLanguage(
                this,
                selectedSeconderyLanguage,
                languageSelected.name
            )
            isSeconderySelceted = true
            isCurrentPrimeClick = false
            isSeconderyClick = false

            mBinding.secondaryLanguageText.text = languageSelected.name + "\n(Secondary)"
            mBinding.secondaryLanguageLabel.text = languageSelected.name + "\n(Secondary)"
            mBinding.secondaryLanguageLabel.setTextColor(ContextCompat.getColor(this, R.color.black_color))
            mBinding.secondaryLanguageText.setTextColor(ContextCompat.getColor(this, R.color.black_color))
            mBinding.secondaryImageStart.background = null
            mBinding.secondaryImageEnd.background = null
            mBinding.secondaryImageEnd.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)
            mBinding.secondaryImageStart.background =
                ContextCompat.getDrawable(this, R.drawable.primary_button_pressed_selector)

            // Take a first-time user: their first secondary pick finds the button GONE, so both
            // overlays appear at alpha 70 and the button shows. Any later pick finds it visible
            // and takes the else branch, which clears the overlays again.
            if (mBinding.continueButton.visibility == View.GONE) {

                mBinding.primaryOverlay.visibility = View.VISIBLE
                mBinding.primaryOverlay.background.alpha = 70
                mBinding.secondaryOverlay.visibility = View.VISIBLE
                mBinding.secondaryOverlay.background.alpha = 70
                mBinding.continueButton.visibility = View.VISIBLE
            } else {
                mBinding.primaryOverlay.visibility = View.GONE
                mBinding.secondaryOverlay.visibility = View.GONE
            }
        }
    }
}
