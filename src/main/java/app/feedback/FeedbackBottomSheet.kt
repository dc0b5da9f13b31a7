/*
 * Shows a star-rating feedback sheet where the user picks 1 to 5 stars, may type feedback, and
 * sends it through the activity-scoped HomeViewModel. An initial rating can arrive in the
 * arguments; onViewCreated applies it through updateRatingView before wiring the click listeners,
 * and a rating of 5 locks the stars. Each star click stores the rating as a string and rebuilds
 * the emoji, texts and visible controls. Close, skip, submit and the Play Store button each set
 * the skipped flag and call submitFeedback, and the view model's mSaveFeedbackPlayStore result is
 * observed to finish the flow.
 */
package app.feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.binding.FeedbackBinding
import app.callback.dispatch.DispatchingLambda
import app.collections.AppContextHolder
import app.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.q
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel
import com.telvavia.phone.advice.utils.AdviceUtils

class FeedbackBottomSheet() : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; every other method reads it, so calling any of them before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FeedbackBinding
    /**
     * Scoped to the activity, so the submit call and the observed result go to the same
     * HomeViewModel the hosting screen uses.
     */
    private val viewModel by activityViewModels<HomeViewModel>()
    /**
     * Stays null if the sheet is never attached to an activity; every use goes through a safe
     * call, so events are then simply not sent.
     */
    var analytics: FirebaseAnalytics? = null
    /**
     * Holds "0" until a star is chosen or the arguments supply one; any value other than "1" to
     * "5" leaves updateRatingView's layout untouched.
     */
    var rating: String = "0"
    /**
     * Sent with every submit as "true" for close or skip and "false" for submit or the Play Store
     * button; it keeps the last value set.
     */
    var skipped: String = "false"
    // Submit result: "true" when opened after a consultation, and the cashback sheet it may show then
    var fromConsultation: String = "false"
    /**
     * Holds the Lazy wrapper itself (assigned, not delegated with by), so the cashback sheet is
     * only built when its value is first read.
     */
    val cashbackAlertDialog = lazy { com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment() }
    /**
     * Only assigned inside the copy branch of onClick; reading it earlier throws.
     */
    lateinit var clipboardManager: ClipboardManager
    /**
     * Passed through unchanged to the submit call; replaced by the "senario" argument when
     * arguments are present.
     */
    private var scenario: String = "On Consultation"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FeedbackBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup below runs only while attached to an activity; with no activity, no listener
        // is wired and the sheet does nothing on clicks.
        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
            analytics?.q("app_feedback_submit_dialog")
            arguments?.let {
                // Applies the passed rating before the star check below, because updateRatingView
                // also writes this.rating; with no arguments the rating stays "0" and the layout
                // keeps its inflated state.
                updateRatingView(it.getString("ratingstar", "0")!!)
                scenario = it.getString("senario", "On Consultation")
            }
            mBinding.btnCloseImageView.setOnClickListener(this)
            mBinding.buttonSubmitButton.setOnClickListener(this)
            mBinding.btnCopyImageView.setOnClickListener(this)
            mBinding.btnRateOnPlayStore.setOnClickListener(this)
            mBinding.btnSkipTextView.setOnClickListener(this)

            // Example: opened with ratingstar "5", the stars get no listeners and cannot change;
            // opened with "3" or no arguments, all five stars get this as their click listener.
            val isRate5 = (this.rating.equals("5"))
            if (isRate5) {
                mBinding.img1Star.isClickable = false
                mBinding.img2Star.isClickable = false
                mBinding.img3Star.isClickable = false
                mBinding.img4Star.isClickable = false
                mBinding.img5Star.isClickable = false
            } else {
                mBinding.img1Star.setOnClickListener(this)
                mBinding.img2Star.setOnClickListener(this)
                mBinding.img3Star.setOnClickListener(this)
                mBinding.img4Star.setOnClickListener(this)
                mBinding.img5Star.setOnClickListener(this)
            }
            mBinding.btnCopyImageView.visibility = View.GONE
            // Attached only after the initial updateRatingView call, so copying text into this
            // field during setup does not yet trigger the watcher.
            mBinding.txtRateOnPlayStore.addTextChangedListener(MultiTextWatcher())

        activity?.let {
            // The submit's answer: a toast or the store page as it asks, then the sheet goes
            viewModel.mSaveFeedbackPlayStore.observe(it) { state -> DispatchingLambda(3, this, it).invoke(state) }
        }

        }
    }

    /**
     * Sends the current rating, feedback text, scenario and skipped flag with the user's token
     * header and login id; nothing is sent if the sheet has no activity.
     */
    private fun submitFeedback() {

        activity?.let {
            // A rating of 5 reads the text from the Play Store section and sends the two flag
            // strings as "false", "true"; every other rating reads the ordinary input and sends
            // them swapped.
            if (this.rating == "5") {
                viewModel.mSaveAppRatingAndReviewFeedBack(
                    AdviceUtils.getTokenHeader(it),
                    AppPreferences.getuserLoginId(it),
                    0,
                    this.rating,
                    mBinding.txtRateOnPlayStore.text.toString(),
                    scenario,
                    "false",
                    "true",
                    skipped
                )
            } else {
                // Also taken when no star was chosen: for example, closing at once sends rating
                // "0", the ordinary input's text and skipped "true".
                viewModel.mSaveAppRatingAndReviewFeedBack(
                    AdviceUtils.getTokenHeader(it),
                    AppPreferences.getuserLoginId(it),
                    0,
                    this.rating,
                    mBinding.etRateOnPlayStore.text.toString(),
                    scenario,
                    "true",
                    "false",
                    skipped
                )
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or an id not listed falls through and
     * nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Example: tapping the third star sets rating "3", fills stars one to three, outlines
            // four and five, and updateRatingView then shows the OKAY emoji and texts.
            R.id.img_1star -> {
                this.rating = "1"
                mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img2Star.setImageResource(R.drawable.baseline_star_outline_24)
                mBinding.img3Star.setImageResource(R.drawable.baseline_star_outline_24)
                mBinding.img4Star.setImageResource(R.drawable.baseline_star_outline_24)
                mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)

                updateRatingView(this.rating)
            }

            R.id.img_2star -> {
                this.rating = "2"
                mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img3Star.setImageResource(R.drawable.baseline_star_outline_24)
                mBinding.img4Star.setImageResource(R.drawable.baseline_star_outline_24)
                mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)
                updateRatingView(this.rating)
            }

            R.id.img_3star -> {
                this.rating = "3"
                mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img3Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img4Star.setImageResource(R.drawable.baseline_star_outline_24)
                mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)
                updateRatingView(this.rating)
            }

            R.id.img_4star -> {
                this.rating = "4"
                mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img3Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img4Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)
                updateRatingView(this.rating)
            }

            // Choosing 5 is final: the stars are made unclickable here, so the rating can no
            // longer be lowered from this sheet.
            R.id.img_5star -> {
                this.rating = "5"
                mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img3Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img4Star.setImageResource(R.drawable.baseline_star_rate_24)
                mBinding.img5Star.setImageResource(R.drawable.baseline_star_rate_24)
                // Setting this text fires the MultiTextWatcher, which then decides whether the
                // Play Store button or the skip link is shown.
                if (mBinding.etRateOnPlayStore.text != null) {
                    mBinding.txtRateOnPlayStore.setText(mBinding.etRateOnPlayStore.text)
                }
                mBinding.img1Star.isClickable = false
                mBinding.img2Star.isClickable = false
                mBinding.img3Star.isClickable = false
                mBinding.img4Star.isClickable = false
                mBinding.img5Star.isClickable = false
                updateRatingView(this.rating)
            }

            // Closing counts as skipping: feedback is still submitted with skipped "true", and
            // this branch does not dismiss the sheet itself.
            R.id.btn_close -> {
                analytics?.q("app_feedback_submit_close_click")
                skipped = "true"
                submitFeedback()
            }

            R.id.btn_skip_textview -> {
                analytics?.q("app_feedback_submit_skip_click")
                skipped = "true"
                submitFeedback()
            }

            R.id.button_submit_button -> {
                analytics?.q("app_feedback_submit_click")
                skipped = "false"
                submitFeedback()
            }

            // Sends its event with the user's login id in a bundle, then submits as a non-skipped
            // rating; with no activity nothing happens.
            R.id.btn_rate_on_play_store -> {
                activity?.let {
                    val data = Bundle()
                    // Prefixing with an empty string turns the login id into a String for
                    // putString.
                    data.putString("item_id", "" + AppPreferences.getuserLoginId(it))
                    analytics?.a(data, "app_feedback_submit_play_click")
                    skipped = "false"
                    submitFeedback()
                }
            }

            // The check only guards against null text; an empty field still reaches the copy path
            // and puts an empty clip on the clipboard.
            R.id.btnCopy_imageView -> {
                if (mBinding.txtRateOnPlayStore.text != null) {
                    analytics?.q("app_feedback_submit_text_copy")
                    activity?.let {
                        clipboardManager =
                            it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip =
                            ClipData.newPlainText("key", mBinding.txtRateOnPlayStore.getText())
                        clipboardManager.setPrimaryClip(clip)
                        // Uses the application context so the toast does not depend on this
                        // fragment's activity.
                        Toast.makeText(AppContextHolder.getAppContext(), "Copied", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(AppContextHolder.getAppContext(), "No text to be copied", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Adds the sheet with a plain transaction instead of the default show, committing even after
     * the manager has saved its state.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            fragmentManager.beginTransaction().run {
                add(this@FeedbackBottomSheet, tag)
                // Allows the commit after onSaveInstanceState; if the transaction still throws
                // IllegalStateException, it is caught and the sheet is just not shown.
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Rebuilds the whole sheet for a rating string and stores it in this.rating; it is a no-op
     * without an activity or for any value outside "1" to "5".
     */
    fun updateRatingView(rating: String) {
        activity?.let {
            when (rating) {
                "1" -> {
                    this.rating = "1"
                    mBinding.feedbackRating.setImageDrawable(it.getDrawable(R.drawable.sadness))
                    mBinding.feedbackTopTitle.setText("Your honest opinion matters")
                    mBinding.feedbackMessage.setText("This is definitely not the kind of experience we want you to have.")
                    mBinding.tvRatingText.setText("TERRIBLE")
                    // Ratings 1 to 4 share one layout: the text input, its labels and the submit
                    // button are shown, while the Play Store button, section and skip link are
                    // hidden.
                    mBinding.etRateOnPlayStore.visibility = View.VISIBLE
                    mBinding.txtOnPlayStore.visibility = View.VISIBLE
                    mBinding.urlTextView.visibility = View.VISIBLE
                    mBinding.buttonSubmitButton.visibility = View.VISIBLE
                    mBinding.btnRateOnPlayStore.visibility = View.GONE
                    mBinding.playStoreLayout.visibility = View.GONE
                    mBinding.btnSkipTextView.visibility = View.GONE
                    mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img2Star.setImageResource(R.drawable.baseline_star_outline_24)
                    mBinding.img3Star.setImageResource(R.drawable.baseline_star_outline_24)
                    mBinding.img4Star.setImageResource(R.drawable.baseline_star_outline_24)
                    mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)
                }

                "2" -> {
                    this.rating = "2"
                    // Same title and message as rating 1; only the emoji and the BAD label differ.
                    mBinding.feedbackRating.setImageDrawable(it.getDrawable(R.drawable.angry_emoji))
                    mBinding.feedbackTopTitle.setText("Your honest opinion matters")
                    mBinding.feedbackMessage.setText("This is definitely not the kind of experience we want you to have.")
                    mBinding.tvRatingText.setText("BAD")
                    mBinding.etRateOnPlayStore.visibility = View.VISIBLE
                    mBinding.txtOnPlayStore.visibility = View.VISIBLE
                    mBinding.urlTextView.visibility = View.VISIBLE
                    mBinding.buttonSubmitButton.visibility = View.VISIBLE
                    mBinding.btnRateOnPlayStore.visibility = View.GONE
                    mBinding.playStoreLayout.visibility = View.GONE
                    mBinding.btnSkipTextView.visibility = View.GONE
                    mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img3Star.setImageResource(R.drawable.baseline_star_outline_24)
                    mBinding.img4Star.setImageResource(R.drawable.baseline_star_outline_24)
                    mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)
                }

                "3" -> {
                    this.rating = "3"
                    mBinding.feedbackRating.setImageDrawable(it.getDrawable(R.drawable.emoji_meh))
                    mBinding.feedbackTopTitle.setText("Oh!")
                    mBinding.feedbackMessage.setText("We\u2019d definitely want to give you a better experience on Skyguide.")
                    mBinding.tvRatingText.setText("OKAY")
                    mBinding.etRateOnPlayStore.visibility = View.VISIBLE
                    mBinding.txtOnPlayStore.visibility = View.VISIBLE
                    mBinding.urlTextView.visibility = View.VISIBLE
                    mBinding.buttonSubmitButton.visibility = View.VISIBLE
                    mBinding.btnRateOnPlayStore.visibility = View.GONE
                    mBinding.playStoreLayout.visibility = View.GONE
                    mBinding.btnSkipTextView.visibility = View.GONE
                    mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img3Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img4Star.setImageResource(R.drawable.baseline_star_outline_24)
                    mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)
                }

                "4" -> {
                    this.rating = "4"
                    mBinding.feedbackRating.setImageDrawable(it.getDrawable(R.drawable.smiley_emoji))
                    mBinding.feedbackTopTitle.setText("Thank you")
                    mBinding.feedbackMessage.setText("However, we would like to earn that extra 1 star from you soon.")
                    mBinding.tvRatingText.setText("GOOD")
                    mBinding.etRateOnPlayStore.visibility = View.VISIBLE
                    mBinding.txtOnPlayStore.visibility = View.VISIBLE
                    mBinding.urlTextView.visibility = View.VISIBLE
                    mBinding.buttonSubmitButton.visibility = View.VISIBLE
                    mBinding.btnRateOnPlayStore.visibility = View.GONE
                    mBinding.playStoreLayout.visibility = View.GONE
                    mBinding.btnSkipTextView.visibility = View.GONE
                    mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img3Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img4Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img5Star.setImageResource(R.drawable.baseline_star_outline_24)
                }

                "5" -> {
                    this.rating = "5"
                    mBinding.feedbackRating.setImageDrawable(it.getDrawable(R.drawable.in_love_emoji))
                    mBinding.feedbackTopTitle.setText("That\u2019s awesome!")
                    mBinding.feedbackMessage.setText("We're delighted you had a great experience. Please rate us on the Play Store!")
                    mBinding.tvRatingText.setText("GREAT")
                    // Rating 5 inverts the layout: the input and submit button go away and the
                    // Play Store button, section and skip link appear.
                    mBinding.etRateOnPlayStore.visibility = View.GONE
                    mBinding.txtOnPlayStore.visibility = View.GONE
                    mBinding.urlTextView.visibility = View.GONE
                    mBinding.buttonSubmitButton.visibility = View.GONE
                    // Both this button and the skip link are made visible here, but once the
                    // watcher is attached, the setText below hides one of them depending on
                    // whether the copied text is empty.
                    mBinding.btnRateOnPlayStore.visibility = View.VISIBLE
                    mBinding.playStoreLayout.visibility = View.VISIBLE
                    mBinding.btnSkipTextView.visibility = View.VISIBLE
                    mBinding.img1Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img2Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img3Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img4Star.setImageResource(R.drawable.baseline_star_rate_24)
                    mBinding.img5Star.setImageResource(R.drawable.baseline_star_rate_24)
                    // Carry the typed feedback over to the Play Store section
                    if (mBinding.etRateOnPlayStore.text != null) {
                        mBinding.txtRateOnPlayStore.setText(mBinding.etRateOnPlayStore.text)
                    }
                    // Locks the stars, as the 5-star click branch does, so a rating of 5 reached
                    // from the arguments is just as final.
                    mBinding.img1Star.isClickable = false
                    mBinding.img2Star.isClickable = false
                    mBinding.img3Star.isClickable = false
                    mBinding.img4Star.isClickable = false
                    mBinding.img5Star.isClickable = false
                }

                else -> {
                }
            }
        }
    }

    /**
     * Keeps exactly one of the Play Store button and the skip link visible, based on whether the
     * Play Store text field has content.
     */
    inner class MultiTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as empty: for example, copying an empty input on choosing 5
            // hides the Play Store button and shows the skip link.
            if (s?.isNotEmpty() == true) {
                mBinding.btnRateOnPlayStore.visibility = View.VISIBLE
                mBinding.btnSkipTextView.visibility = View.GONE
                mBinding.btnSkipTextView.invalidate()
            } else {
                mBinding.btnRateOnPlayStore.visibility = View.GONE
                mBinding.btnSkipTextView.visibility = View.VISIBLE
                mBinding.btnRateOnPlayStore.invalidate()
            }
        }
    }
}
