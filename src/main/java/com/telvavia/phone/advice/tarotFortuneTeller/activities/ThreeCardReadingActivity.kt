/*
 * Runs a three-card tarot reading screen in four steps. In step 1 the user types a question. In
 * steps 2 to 4 they reveal a past, a present and a future card one after another. They then open a
 * details screen with the three card numbers. setStep switches which layout and which card image
 * are visible, and onClick dispatches every tap by view id. Each reveal draws a random card
 * number, flips the image through applyRotation and starts a countdown (addSwipeListener) whose
 * finish calls setStep for the next card. The step, the drawn ids and numbers, the first-image
 * flags and the single timer field are shared by these methods, and clearFields resets them when
 * back is pressed beyond step 1.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.tarotFortuneTeller.beans.CardsName
import com.telvavia.phone.advice.tarotFortuneTeller.dialogs.HowToAskDialog
import com.telvavia.phone.advice.tarotFortuneTeller.utils.DisplayNextView
import com.telvavia.phone.advice.tarotFortuneTeller.utils.FlipAnimation
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotCommonUtils
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import app.binding.ThreeCardReadingBinding
import app.listeners4.TokenRefreshListener2
import app.preferences.AppPreferences
import java.util.Random

/**
 * Acts as its own click listener for every button and card image, and as the token-refresh
 * listener when opened through a deeplink.
 */
class ThreeCardReadingActivity : AppCompatActivity(), View.OnClickListener, TokenRefreshListener2 {

    /**
     * Replaced with a fresh instance each time the detail button is tapped, so the value created
     * here is only the first one.
     */
    private var networkChecker: NetworkChecker? = null
    private lateinit var binding: ThreeCardReadingBinding
    private var refreshTokenApi: RefreshTokenApi? = null
    /**
     * Read once from the launching intent and set back to false as soon as the deeplink branch has
     * run.
     */
    private var Deeplink = false

    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * 1 shows the question form, 2 the past card, 3 the present card and 4 the future card.
     * applyRotation also reads it to decide which slot to mark as revealed.
     */
    private var step = 1
    /**
     * Stays true until the past card is flipped. The tap handler checks it, so later taps on the
     * same card do nothing until clearFields sets it back.
     */
    private var isPastFirstImage = true
    private var isPresentFirstImage = true
    private var isFutureFirstImage = true
    /**
     * Holds only the most recently started countdown. Each new countdown overwrites it, and only
     * that one can be cancelled by the back button, clearFields or onDestroy.
     */
    private var timer: CountDownTimer? = null
    private lateinit var question: String
    /**
     * -1 means the past card has not been drawn yet. openImage relies on this to show a "not
     * selected" message instead of opening the image.
     */
    private var pastId = -1
    /**
     * The drawn number, 1 to 44, kept as text. It is compared with the other slots to avoid
     * repeats and passed on to the details screen.
     */
    private lateinit var pastCardNo: String
    private lateinit var pastCardName: String
    private var presentId = -1
    private lateinit var presentCardNo: String
    private lateinit var presentCardName: String
    private var futureId = -1
    private lateinit var futureCardNo: String
    private lateinit var futureCardName: String
    /**
     * Comes from the required "title" extra. setHeaderText compares it with the banner strings to
     * choose the theme.
     */
    private lateinit var title: String
    private lateinit var howToAskDialog: HowToAskDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThreeCardReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.header.ivBack as ImageView).setOnClickListener { onBackPressed() }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        networkChecker = NetworkChecker(this)
        TarotCommonUtils.hideKeyboard(this)
        try {
            // getBooleanExtra returns false when the extra is absent, so only a null intent would
            // reach the catch.
            Deeplink = intent.getBooleanExtra("Deeplink", false)
        } catch (e: NullPointerException) {
            com.instabug.bug.SharedHelpers.recordNullPointer(e)
        }
        // The screen needs a "title" extra. Without it the !! throws and the activity fails to
        // start.
        title = intent.getStringExtra("title")!!
        TarotFontsHelper.setFont(binding.root as ViewGroup, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, binding.btnPickCard)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, binding.header.tvTittle as TextView)

        (binding.header.tvTittle as TextView).text = title

        //Deeplink
        if (Deeplink) {
            // On a deeplink, step 1 is not shown here. It is shown by getTokenRefresh once the
            // refresh call reports back, and it is never shown when refresh is not allowed.
            if (AdviceUtils.isRefreshAllowed) {
                try {
                    refreshTokenApi = RefreshTokenApi(this, this)
                    // This activity is passed both as the context and as the listener, with the
                    // app's own version code as the third argument.
                    refreshTokenApi!!.getRefreshToken(
                        AppPreferences.getRealToken(this),
                        AppPreferences.getSplashToken(this),
                        updateAvailableCheck()
                    )
                } catch (e: Exception) {
                    com.instabug.bug.SharedHelpers.recordException(e)
                }
            } else {
                // No refresh is attempted, so only the toast appears and the question layout is
                // never switched on by setStep.
                Toast.makeText(this, resources.getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
            Deeplink = false
        } else {
            // On a normal launch step is still 1, so this shows the question form.
            setStep(step)
        }

        // Runs after the title text is set, because the important-question theme overwrites that
        // title.
        setHeaderText()

        binding.btnHowToAsk.setOnClickListener(this)
        binding.btnGetCard.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)

        // The three thumbnails and their back images open the full card. The flippable card images
        // get their listeners in setStep.
        binding.ivPast.setOnClickListener(this)
        binding.ivPresent.setOnClickListener(this)
        binding.ivFuture.setOnClickListener(this)

        binding.ivPastBack.setOnClickListener(this)
        binding.ivPresentBack.setOnClickListener(this)
        binding.ivFutureBack.setOnClickListener(this)
    }

    /**
     * Chooses the question prompt, header background and corner artwork by matching the title
     * against four banner strings. A title that matches none leaves the layout defaults in place.
     */
    fun setHeaderText() {
        if (title == resources.getString(R.string.banner_love)) {
            binding.tvQuestionHeader.text =
                resources
                    .getString(R.string.which_card_would_you_like_to_appear_for_three_cards)
            (binding.header.ibDrawer as ImageView).setBackgroundResource(R.drawable.header_love)
            Glide.with(this).load(R.drawable.junior_magician_for_top)
                .into(binding.imageTopLeft)
            Glide.with(this).load(R.drawable.junior_magician_for_top)
                .into(binding.imageTopRight)
        } else if (title == resources.getString(R.string.banner_career)) {
            binding.tvQuestionHeader.text =
                resources
                    .getString(R.string.which_career_cards_would_you_like_to_appear_)
            (binding.header.ibDrawer as ImageView).setBackgroundResource(R.drawable.header_career)
            Glide.with(this).load(R.drawable.empress_for_3_cards)
                .into(binding.imageTopLeft)
            Glide.with(this).load(R.drawable.empress_for_3_cards)
                .into(binding.imageTopRight)
        } else if (title == resources.getString(R.string.banner_wealth_card)) {
            binding.tvQuestionHeader.text =
                resources
                    .getString(R.string.which_wealth_cards_would_you_like_to_appear_)
            (binding.header.ibDrawer as ImageView).setBackgroundResource(R.drawable.header_wealth)
            Glide.with(this).load(R.drawable.the_hierophant)
                .into(binding.imageTopLeft)
            Glide.with(this).load(R.drawable.the_hierophant)
                .into(binding.imageTopRight)
        } else if (title == resources.getString(R.string.banner_important_question)) {
            // Only this theme replaces the header title, showing the shorter "important questions"
            // text instead of the passed title.
            binding.tvQuestionHeader.text =
                resources
                    .getString(R.string.what_would_you_like_yo_know_and_which_cards_would_you_like_to_appear_)
            (binding.header.tvTittle as TextView).text =
                resources
                    .getString(R.string.important_questions)
            (binding.header.ibDrawer as ImageView).setBackgroundResource(R.drawable.header_important_question)
            Glide.with(this).load(R.drawable.wisdom)
                .into(binding.imageTopLeft)
            Glide.with(this).load(R.drawable.wisdom)
                .into(binding.imageTopRight)
        }
    }

    /**
     * Both arguments are ignored. Any reply from the refresh call, success or not, just opens the
     * question step.
     */
    override fun getTokenRefresh(appLoginApiMain: MainBeanRefreshToken?, message: String?) {
        setStep(1)
    }

    /**
     * On the question step this leaves the screen. On any card step it discards the reading and
     * returns to the question, so a user can never go back one card at a time.
     */
    override fun onBackPressed() {
        TarotCommonUtils.hideKeyboard(this)
        if (step == 1) {
            super.onBackPressed()
        } else {
            clearFields()
            setStep(1)
        }
    }

    /**
     * Returns the reading to a blank state, with no cards drawn, every thumbnail face down, yellow
     * labels and only the past card pair visible. It leaves the caller to show the question
     * layout. Setting step to 1 here is repeated by the setStep(1) call that follows in
     * onBackPressed.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun clearFields() {
        step = 1
        pastId = -1
        // The lateinit card fields are given empty strings rather than left unset, so later
        // comparisons and openActivity never hit an uninitialised property.
        pastCardNo = ""
        pastCardName = ""
        isPastFirstImage = true

        presentId = -1
        presentCardNo = ""
        presentCardName = ""
        isPresentFirstImage = true

        futureId = -1
        futureCardNo = ""
        futureCardName = ""
        isFutureFirstImage = true

        Glide.with(this).load(R.drawable.flip_card_pattern).into(binding.ivPast)
        Glide.with(this).load(R.drawable.flip_card_pattern).into(binding.ivPresent)
        Glide.with(this).load(R.drawable.flip_card_pattern).into(binding.ivFuture)

        // Puts back the highlighted face-down fronts that setStep and the reveal steps swap for
        // transparent images.
        Glide.with(this).load(R.drawable.stroke_flipped_highlighted).into(binding.imagePastCardOne)
        Glide.with(this).load(R.drawable.art_flipped_highlighted).into(binding.imagePresentCardOne)
        Glide.with(this).load(R.drawable.arrow_flipped_highlighted).into(binding.imageFutureCardOne)

        // Yellow text and tint mark a slot as not yet revealed. applyRotation switches a slot to
        // white with no tint once its card is shown.
        binding.tvPastLabel.setTextColor(ContextCompat.getColor(this, R.color.yello))
        binding.tvPastLabel.backgroundTintList = ContextCompat.getColorStateList(this, R.color.bg_yellow_solid_roundbtn)
        binding.tvPresentLabel.setTextColor(ContextCompat.getColor(this, R.color.yello))
        binding.tvPresentLabel.backgroundTintList = ContextCompat.getColorStateList(this, R.color.bg_yellow_solid_roundbtn)
        binding.tvFutureLabel.setTextColor(ContextCompat.getColor(this, R.color.yello))
        binding.tvFutureLabel.backgroundTintList = ContextCompat.getColorStateList(this, R.color.bg_yellow_solid_roundbtn)

        binding.imagePastCardOne.visibility = View.VISIBLE
        binding.imagePastCardTwo.visibility = View.VISIBLE
        binding.imagePresentCardOne.visibility = View.GONE
        binding.imagePresentCardTwo.visibility = View.GONE
        binding.imageFutureCardOne.visibility = View.GONE
        binding.imageFutureCardTwo.visibility = View.GONE

        // A countdown still running would otherwise call setStep for the next card after the
        // reset.
        if (timer != null)
            timer!!.cancel()

        binding.layoutCardsOne.visibility = View.VISIBLE
        binding.layoutCardsTwo.visibility = View.VISIBLE
        binding.selectedCardView.visibility = View.VISIBLE
        binding.selectedCardView.text = resources.getString(R.string.tap_tocard_to_reveal_your_card)
        binding.txtPickMsg.visibility = View.VISIBLE
        binding.btnBack.visibility = View.GONE
        binding.btnPickCard.visibility = View.GONE

        // The flip animation keeps its end state (fillAfter), so the transforms must be cleared or
        // the cards would stay rotated.
        binding.imagePastCardOne.clearAnimation()
        binding.imagePastCardTwo.clearAnimation()
        binding.imagePresentCardOne.clearAnimation()
        binding.imagePresentCardTwo.clearAnimation()
        binding.imageFutureCardOne.clearAnimation()
        binding.imageFutureCardTwo.clearAnimation()

        binding.layoutTapCard.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.flip_card_pattern).into(binding.ivFutureBack)
        Glide.with(this).load(R.drawable.flip_card_pattern).into(binding.ivPresentBack)
        Glide.with(this).load(R.drawable.flip_card_pattern).into(binding.ivPastBack)
    }

    /**
     * Every tap is routed by view id. Any exception thrown inside a branch is printed and
     * swallowed, so a failed tap leaves the screen as it was.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                R.id.btn_pick_card -> {
                    networkChecker = NetworkChecker(this)
                    if (networkChecker!!.isConnected()) {
                        openActivity()
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                R.id.btn_get_card -> {
                    question = binding.etQuestion.text.toString()
                    // Trimming every character at or below a space removes blanks and control
                    // characters. A question of "   " becomes empty and only shows the toast.
                    if (question.trim { it <= ' ' }.isNotEmpty()) {
                        setStep(2)
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.enter_your_question),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // The how-to-ask button swaps its own listener for a no-op while the dialog is
                // open, so repeated taps cannot stack dialogs. The dismiss listener puts this
                // activity back as the handler.
                R.id.btn_how_to_ask -> {
                    try {
                        howToAskDialog = HowToAskDialog(this)
                        howToAskDialog.show()

                        // Ignore further taps while the dialog is showing
                        binding.btnHowToAsk.setOnClickListener { }

                        howToAskDialog.setOnDismissListener { binding.btnHowToAsk.setOnClickListener(this) }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.btn_back -> {
                    // Calls onFinish directly so the next card appears at once. The cancel that
                    // follows stops the timer's own onFinish from calling setStep a second time.
                    timer?.let {
                        it.onFinish()
                        timer?.cancel()
                    }
                }
                // The numbers passed match the step numbers: 2 is past, 3 is present, 4 is future.
                R.id.ivPast, R.id.ivPastBack -> openImage(2)
                R.id.ivPresent, R.id.ivPresentBack -> openImage(3)
                R.id.ivFuture, R.id.ivFutureBack -> openImage(4)
                R.id.imagePastCardOne -> {
                    // Guards against a second reveal of the same card.
                    if (isPastFirstImage) {
                        // nextInt(44) gives 0 to 43, so the card is 1 to 44. A draw of 0 gives
                        // "card1" and a draw of 43 gives "card44".
                        val random: Int = Random().nextInt(44) + 1
                        pastCardNo = random.toString()
                        pastCardName = "card$random"
                        // The drawable is resolved by its name at runtime, so the app must ship
                        // drawables named card1 to card44.
                        pastId = resources.getIdentifier(pastCardName, "drawable", packageName)
                        Glide.with(this@ThreeCardReadingActivity)
                            .load(pastId)
                            .into(binding.imagePastCardTwo)
                        binding.imagePastCardOne.animation = null
                        // isPastFirstImage is still true here, so applyRotation animates the front
                        // image and hides the prompt texts.
                        applyRotation(0f, 90f, isPastFirstImage, binding.imagePastCardOne, binding.imagePastCardTwo)
                        isPastFirstImage = !isPastFirstImage
                        binding.selectedCardView.text = CardsName.getCardName(pastCardName, this)

                        // Start the first timer when the first image is revealed
                        addSwipeListener(3) // Start the 3rd card reading step
                    }
                }
                R.id.imagePresentCardOne -> {
                    if (isPresentFirstImage) {
                        val random: Int = Random().nextInt(44) + 1
                        presentCardNo = random.toString()
                        // If the first draw equals the past card, exactly one more draw is made
                        // and used as it comes.
                        if (pastCardNo.equals(presentCardNo, ignoreCase = true)) {
                            val random1: Int = Random().nextInt(44) + 1
                            presentCardNo = random1.toString()
                            presentCardName = "card$random1"
                            presentId = resources.getIdentifier(presentCardName, "drawable", packageName)
                            Glide.with(this@ThreeCardReadingActivity)
                                .load(presentId)
                                .into(binding.imagePresentCardTwo)
                        } else {
                            presentCardName = "card$random"
                            presentId = resources.getIdentifier(presentCardName, "drawable", packageName)
                            Glide.with(this@ThreeCardReadingActivity)
                                .load(presentId)
                                .into(binding.imagePresentCardTwo)
                        }
                        binding.imagePresentCardOne.animation = null
                        applyRotation(0f, 90f, isPresentFirstImage, binding.imagePresentCardOne, binding.imagePresentCardTwo)
                        isPresentFirstImage = !isPresentFirstImage
                        binding.selectedCardView.text = CardsName.getCardName(presentCardName, this)

                        // Start the second timer when the second image is revealed
                        addSwipeListener(4) // Start the 4th card reading step
                    }
                }
                R.id.imageFutureCardOne -> {
                    if (isFutureFirstImage) {
                        val random: Int = Random().nextInt(44) + 1
                        futureCardNo = random.toString()
                        // One redraw is made when the first draw matches either the past or the
                        // present card.
                        if (pastCardNo.equals(futureCardNo, ignoreCase = true) ||
                            presentCardNo.equals(
                                futureCardNo,
                                ignoreCase = true
                            )
                        ) {
                            val random1: Int = Random().nextInt(44) + 1
                            futureCardNo = random1.toString()
                            futureCardName = "card$random1"
                            futureId = resources.getIdentifier(futureCardName, "drawable", packageName)
                            Glide.with(this@ThreeCardReadingActivity)
                                .load(futureId)
                                .into(binding.imageFutureCardTwo)
                        } else {
                            futureCardName = "card$random"
                            futureId = resources.getIdentifier(futureCardName, "drawable", packageName)
                            Glide.with(this@ThreeCardReadingActivity)
                                .load(futureId)
                                .into(binding.imageFutureCardTwo)
                        }
                        binding.imageFutureCardOne.animation = null
                        applyRotation(0f, 90f, isFutureFirstImage, binding.imageFutureCardOne, binding.imageFutureCardTwo)
                        isFutureFirstImage = !isFutureFirstImage
                        binding.selectedCardView.text = CardsName.getCardName(futureCardName, this)

                        // Show the button that opens the reading details
                        binding.btnPickCard.visibility = View.VISIBLE
                        // The detail button gets its listener only here, after all three cards are
                        // drawn, so openActivity never sees the card numbers unset.
                        binding.btnPickCard.setOnClickListener(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the step first, then shows only the views for that step. Steps 3 and 4 blank and
     * hide the earlier card pairs, and steps 2 to 4 attach the click listener to the one card that
     * can be tapped.
     */
    private fun setStep(step: Int) {
        this.step = step
        when (step) {
            1 -> {
                TarotCommonUtils.hideKeyboard(this@ThreeCardReadingActivity)
                binding.layoutQuestion.visibility = View.VISIBLE
                binding.layoutPickCards.visibility = View.GONE
                binding.layoutResult.visibility = View.GONE
            }
            2 -> {
                TarotCommonUtils.hideKeyboard(this@ThreeCardReadingActivity)
                binding.layoutQuestion.visibility = View.GONE
                binding.layoutPickCards.visibility = View.VISIBLE
                binding.layoutResult.visibility = View.GONE
                binding.imagePresentCardOne.visibility = View.GONE
                binding.imagePresentCardTwo.visibility = View.GONE
                binding.imageFutureCardOne.visibility = View.GONE
                binding.imageFutureCardTwo.visibility = View.GONE
                binding.imagePastCardOne.setOnClickListener(this)
                binding.tvCountdown.visibility = View.GONE
                binding.btnBack.visibility = View.GONE
                Glide.with(this).load(R.drawable.stroke_flipped_highlighted).into(binding.imagePastCardOne)
                binding.btnPickCard.visibility = View.GONE

                binding.imagePastCardOne.visibility = View.VISIBLE
                binding.imagePastCardTwo.visibility = View.GONE
                binding.selectedCardView.text = resources.getString(R.string.tap_tocard_to_reveal_your_card)
            }
            3 -> {
                binding.layoutQuestion.visibility = View.GONE
                binding.layoutPickCards.visibility = View.VISIBLE
                // Loading a transparent colour clears the revealed past images before they are
                // hidden, so nothing old shows if they are made visible again.
                Glide.with(this).load(android.R.color.transparent).into(binding.imagePastCardOne)
                Glide.with(this).load(android.R.color.transparent).into(binding.imagePastCardTwo)
                binding.imagePastCardTwo.background = null
                binding.imagePastCardOne.visibility = View.GONE
                binding.imagePastCardTwo.visibility = View.GONE
                binding.imageFutureCardOne.visibility = View.GONE
                binding.imageFutureCardTwo.visibility = View.GONE
                binding.imagePresentCardOne.visibility = View.VISIBLE
                binding.imagePresentCardOne.setOnClickListener(this)
                Glide.with(this).load(R.drawable.art_flipped_highlighted).into(binding.imagePresentCardOne)
                // INVISIBLE rather than GONE keeps the back image's place in the layout ready for
                // the flip.
                binding.imagePresentCardTwo.visibility = View.INVISIBLE
                binding.selectedCardView.text =
                    resources.getString(R.string.tap_the_card_again_to_flip_tap_reveal_to_see_the_whole_card)
            }
            4 -> {
                binding.layoutQuestion.visibility = View.GONE
                binding.layoutPickCards.visibility = View.VISIBLE
                Glide.with(this).load(android.R.color.transparent).into(binding.imagePastCardOne)
                Glide.with(this).load(android.R.color.transparent).into(binding.imagePastCardTwo)
                binding.imagePastCardTwo.background = null
                Glide.with(this).load(android.R.color.transparent).into(binding.imagePresentCardOne)
                Glide.with(this).load(android.R.color.transparent).into(binding.imagePresentCardTwo)
                binding.imagePresentCardTwo.background = null
                binding.imagePastCardOne.visibility = View.GONE
                binding.imagePastCardTwo.visibility = View.GONE
                binding.imagePresentCardOne.visibility = View.GONE
                binding.imagePresentCardTwo.visibility = View.GONE
                binding.imageFutureCardOne.visibility = View.VISIBLE
                binding.imageFutureCardOne.setOnClickListener(this)
                Glide.with(this).load(R.drawable.arrow_flipped_highlighted).into(binding.imageFutureCardOne)
                binding.imageFutureCardTwo.visibility = View.INVISIBLE
                binding.selectedCardView.text =
                    resources.getString(R.string.tap_the_card_to_reveal_future_card)
            }
        }
    }

    /**
     * Starts a 4 s countdown with a 1 s tick that shows how many seconds remain, then moves to
     * nextStep. Both calls here pass 3 or 4. A value of -1 would hide the countdown and leave the
     * step unchanged.
     */
    private fun addSwipeListener(nextStep: Int) {
        timer = object : CountDownTimer(4000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                if (nextStep != -1) {
                    binding.tvCountdown.visibility = View.VISIBLE
                    binding.btnBack.visibility = View.VISIBLE
                    // l / 1000 truncates, so a tick at 3999 ms shows 3 and one at 999 ms shows 0.
                    val text = resources.getString(R.string.moving_to_the) + " " + (l / 1000) +
                            " " + resources.getString(R.string.next)
                    binding.tvCountdown.text = text
                }
            }

            // Also called directly by the back button, which is why it hides that button itself.
            override fun onFinish() {
                binding.tvCountdown.visibility = View.GONE
                binding.btnBack.visibility = View.GONE
                if (nextStep != -1) {
                    setStep(nextStep)
                }
            }
        }.start()
    }

    /**
     * Starts the flip from one card image to the other and hides the front at once. It then marks
     * the slot of the current step as revealed. On the future card it also schedules the final
     * results view.
     */
    private fun applyRotation(
        start: Float,
        end: Float,
        isBack: Boolean,
        imageViewFront: ImageView,
        imageViewBack: ImageView
    ) {
        // The pivot is a quarter of the width across and halfway down. For a 200×300 image that is
        // (50, 150).
        val centerX: Float = imageViewFront.width / 4f
        val centerY: Float = imageViewFront.height / 2.0f
        val flipAnimation =
            FlipAnimation(start, end, centerX, centerY)
        // At 5 ms the flip is almost instant. fillAfter keeps the final rotation, which
        // clearFields has to clear.
        flipAnimation.duration = 5
        flipAnimation.fillAfter = true
        flipAnimation.interpolator = AccelerateInterpolator()
        flipAnimation.setAnimationListener(
            DisplayNextView(
                isBack,
                imageViewFront,
                imageViewBack,
                binding.selectedCardView,
                binding.txtPickMsg
            )
        )

        // Every caller passes a first-image flag that is still true, so in practice the front
        // image is animated and the prompt texts are hidden.
        if (isBack) {
            imageViewFront.startAnimation(flipAnimation)
            binding.selectedCardView.visibility = View.INVISIBLE
            binding.txtPickMsg.visibility = View.INVISIBLE
        } else {
            imageViewBack.startAnimation(flipAnimation)
        }
        imageViewFront.visibility = View.GONE

        // Mark the revealed card for the current step
        when (step) {
            // Reads the step field, which still holds the step of the card just tapped, because
            // the countdown to the next step starts only after this returns.
            2 -> {
                // Past card revealed
                Glide.with(this).load(pastId).into(binding.ivPast)
                binding.tvPastLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvPastLabel.backgroundTintList = null
            }
            3 -> {
                // Present card revealed
                Glide.with(this).load(presentId).into(binding.ivPresent)
                binding.tvPresentLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvPresentLabel.backgroundTintList = null
            }
            // On the last card, a 1 s timer waits before showing the whole reading. This timer
            // replaces the stored one, so the back button or onDestroy now cancel it.
            4 -> {
                // Future card revealed: show the whole reading after a second
                timer = object : CountDownTimer(1000, 1000) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(l: Long) {}
                    override fun onFinish() {
                        try {
                            // Skips touching views when the activity is finishing, for example
                            // after openActivity has already called finish. Any other failure here
                            // is silently ignored.
                            if (!isFinishing) {
                                binding.tvFutureLabel.setTextColor(ContextCompat.getColor(this@ThreeCardReadingActivity, R.color.white))
                                binding.tvFutureLabel.backgroundTintList = null
                                Glide.with(this@ThreeCardReadingActivity).load(futureId).into(binding.ivFuture)
                                Glide.with(this@ThreeCardReadingActivity).load(R.drawable.exclamation_plain_flipped_highlighted).into(binding.imageFutureCardTwo)
                                binding.selectedCardView.visibility = View.INVISIBLE
                                binding.txtPickMsg.visibility = View.INVISIBLE
                                binding.btnPickCard.visibility = View.VISIBLE
                                binding.layoutTapCard.visibility = View.INVISIBLE
                                // The card rows are hidden and the result layout is shown, with
                                // all three drawn cards loaded into its back thumbnails.
                                binding.layoutCardsOne.visibility = View.GONE
                                binding.layoutCardsTwo.visibility = View.GONE
                                binding.layoutResult.visibility = View.VISIBLE
                                Glide.with(this@ThreeCardReadingActivity).load(futureId).into(binding.ivFutureBack)
                                Glide.with(this@ThreeCardReadingActivity).load(presentId).into(binding.ivPresentBack)
                                Glide.with(this@ThreeCardReadingActivity).load(pastId).into(binding.ivPastBack)
                            }
                        } catch (e: Exception) {
                            // Ignored
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Maps the slot number to its drawn id and opens the full-size viewer with it. While the slot
     * still holds -1, it shows a message naming the missing card.
     */
    private fun openImage(step: Int) {
        var imageId = -1
        when (step) {
            2 -> imageId = pastId
            3 -> imageId = presentId
            4 -> imageId = futureId
        }

        if (imageId != -1) {
            val i = Intent(this, ImageViewActivity::class.java)
            i.putExtra("imageResource", imageId)
            i.putExtra("fromThreeCard", true)
            startActivity(i)
        } else {
            // Any slot number other than 2 or 3 gets the future-card message.
            val message = when (step) {
                2 -> resources.getString(R.string.past_card_is_not_selected)
                3 -> resources.getString(R.string.present_card_is_not_selected)
                else -> resources.getString(R.string.future_card_is_not_selected)
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes the question, title and three card numbers to the details screen and finishes this
     * one. It can only be reached from the detail button, which is shown after all three cards are
     * drawn.
     */
    private fun openActivity() {
        mFirebaseAnalytics.a(Bundle(), "Three_card_details_click")
        val bundle = Bundle()
        bundle.putString("pastCardNo", pastCardNo)
        bundle.putString("presentCardNo", presentCardNo)
        bundle.putString("futureCardNo", futureCardNo)
        bundle.putString("title",title)
        bundle.putString("question",question)
        val intent = Intent(this, ThreeCardDetailsActivity::class.java)
        // The screen is started with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, and
        // finish() removes this screen, so back from the details does not return to the card
        // picking.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Returns this app's version code, or 0 when the package lookup fails. It is used only as the
     * third argument of the token refresh call.
     */
    private fun updateAvailableCheck(): Int {
        var versionCode = 0
        try {
            versionCode = this.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Cancels the last stored countdown so its callbacks do not run setStep or touch views after
     * the screen is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    // The how-to-ask sheet's dismissal: its trigger takes clicks again.
    companion object {
        // The shared click listener's tap that only absorbs the click.
        @JvmStatic
        fun ignoreClick(v: View) {
        }
        // The shared click listener's back tap: the same as the header's back arrow.
        @JvmStatic
        fun onBackClick(screen: ThreeCardReadingActivity, v: View) {
            // Goes through the override, so beyond step 1 this resets the reading instead of
            // leaving the screen.
            screen.onBackPressed()
        }
        /**
         * The dialog argument is ignored. Being in the companion object lets this function reach
         * the private binding of the given activity.
         */
        @JvmStatic
        fun onHowToAskDismiss(activity: ThreeCardReadingActivity, dialog: DialogInterface?) {
            activity.binding.btnHowToAsk.setOnClickListener(activity)
        }
    }
}
