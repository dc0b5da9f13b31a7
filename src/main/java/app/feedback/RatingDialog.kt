/*
 * Runs a bottom sheet that records a rating from 1 to 5 for a consultation and saves it through
 * the activity-scoped HomeViewModel. Button taps registered in onCreateView go to onClick, which
 * sets the shared rating and the skipped flag. showRating switches the views between a
 * written-feedback form for 1 to 4 and a store prompt for 5. Every save goes through
 * submitFeedback; the observer set in onCreateView handles a successful save by showing the server
 * message, opening the store listing only for an unskipped 5, and dismissing. The binding lives
 * from onCreateView to onDestroyView, and the click and display code return early outside that
 * window.
 */
package app.feedback

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import app.binding.LoginScreenBinding
import app.collections.AppContextHolder
import app.preferences.AppPreferences
import app.strings.StringSplitter
import androidx.lifecycle.Observer as ResultObserver
import rating.AppRatingResponse as PlayStoreRatingFeedbackModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel
import com.telvavia.phone.advice.utils.AdviceUtils

/**
 * Bottom sheet that asks for a consultation rating from 1 to 5. A rating of 5 leads to the store
 * page. Lower ratings show a written-feedback form instead. The sheet closes after the view
 * model reports a successful save, or at once from the close icon.
 */
class RatingDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and cleared in onDestroyView; showRating and onClick return at once
     * while it is null.
     */
    private var binding: LoginScreenBinding? = null
    /**
     * Stays null until onCreateView runs with an activity attached, so every logging call goes
     * through a null-safe let.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * Sent as the last save argument and checked by the result observer. It is "true" after close
     * or skip and "false" after the Play Store or feedback button, so only those last two can lead
     * to the store.
     */
    private var skipped = "false"
    /**
     * Scoped to the hosting activity, so this fragment shares one HomeViewModel instance with the
     * activity and with any other fragment that obtains it the same way.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private val gson: Gson by lazy { Gson() }

    companion object {
        /**
         * Held in the companion object, so every instance of the sheet shares one value and it
         * outlasts a single showing. showRating("5") in onCreateView redraws the views but does
         * not write this field. submitFeedback and the observer both read it.
         */
        var rating = "5"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not dismiss the sheet. The close icon and the dismiss()
        // in the result observer close it.
        isCancelable = false
        setStyle(STYLE_NORMAL, 2132082990)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginScreenBinding.inflate(inflater, container, false)
        // Listeners, the store prompt and the result observer are set up only when an activity is
        // attached; otherwise the bare root is returned.
        activity?.let { mActivity ->
            analytics = FirebaseAnalytics.getInstance(mActivity)
            // Logged once for each view creation, before any rating is chosen.
            analytics?.let { SharedHelpers.logEvent(it, "rate_consultation_dialog") }

            val bottomSheet: FrameLayout = binding?.bottomSheet!!
            // Opens the sheet fully expanded and locks it there: with dragging and hiding off it
            // cannot be swiped away, which matches isCancelable = false.
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.isHideable = false

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // Draws the 5-star state first. The message text it sets is replaced by the
            // argument-based text just below, so this call has to stay before that block.
            showRating("5")

            // Optional fragment argument; when it is missing, a fixed message with no name is
            // shown.
            val astrologerName = arguments?.getString("astrologerName")

            binding?.apply {
                if (astrologerName != null) {
                    // The name is HTML-escaped before it is wrapped in bold tags, so characters
                    // such as < or & in it appear literally instead of being parsed as markup.
                    messageText.text = HtmlCompat.fromHtml(
                        "Would you like to write a few words about <b>${TextUtils.htmlEncode(astrologerName)}</b> on the App Store?",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    messageText.text = HtmlCompat.fromHtml(
                        "Would you like to write a few words about Starpath on the Play Store?",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                closeIcon.setOnClickListener(this@RatingDialog)
                feedbackButton.setOnClickListener(this@RatingDialog)
                skipText.setOnClickListener(this@RatingDialog)
                playStoreButton.setOnClickListener(this@RatingDialog)
                copyIcon.setOnClickListener(this@RatingDialog)
                copyIcon.visibility = View.GONE
                // Prefills the review box from the process-wide saved text. The close, skip and
                // Play Store branches of onClick set that text to "", so a later sheet starts
                // empty and keeps the copy icon hidden.
                reviewEditText.setText(AdviceUtils.reviewtext)
                // the copy icon is only offered when a saved review text exists
                if (StringSplitter.trim(AdviceUtils.reviewtext).toString() != "") {
                    copyIcon.visibility = View.VISIBLE
                }
                reviewEditText.addTextChangedListener(MultiTextWatcher(binding!!, 1))
            }

            // Registered against viewLifecycleOwner, so the observer is removed when the view is
            // destroyed and no result is handled here after that.
            activity?.let { owner ->
                viewModel.mSaveFeedbackPlayStore.observe(viewLifecycleOwner, ResultObserver { state -> val result = state.data
                    // Only a successful AppRatingResponse triggers anything. Other data, or
                    // success false, leaves the sheet open with no message.
                    if (result is PlayStoreRatingFeedbackModel) {
                        if (result.success) {
                            // Example: rating "5" followed by a Play Store tap gives skipped
                            // "false", so the listing opens before dismiss. The same rating
                            // followed by skip gives "true", and only the toast and dismiss run.
                            if (rating == "5" && skipped == "false") {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data =
                                    Uri.parse("market://details?id=${requireContext().packageName}")
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // No app can open the store link; the sheet still closes.
                                }
                            }
                            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            // Closes the sheet after every successful save, whether or not the
                            // store opened.
                            dismiss()
                        }
                    }
                })
            }
        }
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. The observer is bound to the same view lifecycle, and onClick and
        // showRating check for null.
        binding = null
    }

    /**
     * Maps a rating string to one of five fixed layouts; any other string matches no branch and
     * leaves the views unchanged. It reads its parameter, not the companion field, and returns at
     * once without an activity (used for drawables) or a live binding.
     */
    private fun showRating(rating: String) {
        val mContext = activity ?: return
        val bdr = binding ?: return
        with(bdr) {
            when (rating) {
                "1" -> {
                    // Ratings 1 to 4 share one layout, with the feedback section shown and the
                    // store section and skip text hidden. They differ only in image, label, star
                    // images and texts.
                    divider.visibility = View.VISIBLE
                    feedbackLabel.visibility = View.VISIBLE
                    feedbackEditText.visibility = View.VISIBLE
                    feedbackButton.visibility = View.VISIBLE
                    playStoreLayout.visibility = View.GONE
                    playStoreButton.visibility = View.GONE
                    skipText.visibility = View.GONE
                    ratingImage.setImageDrawable(mContext.getDrawable(2131233300))
                    ratingLabel.text = "TERRIBLE"
                    // Stars up to the chosen rating get one image and the rest get the other; for
                    // "1" only star1 differs.
                    star5.setImageResource(2131233574)
                    star4.setImageResource(2131233574)
                    star3.setImageResource(2131233574)
                    star2.setImageResource(2131233574)
                    star1.setImageResource(2131233575)
                    titleText.text = "Your honest opinion matters"
                    messageText.text =
                        "This is definitely not the kind of experience we want you to have."
                }

                "2" -> {
                    divider.visibility = View.VISIBLE
                    feedbackLabel.visibility = View.VISIBLE
                    feedbackEditText.visibility = View.VISIBLE
                    feedbackButton.visibility = View.VISIBLE
                    playStoreLayout.visibility = View.GONE
                    playStoreButton.visibility = View.GONE
                    skipText.visibility = View.GONE
                    ratingImage.setImageDrawable(mContext.getDrawable(2131233522))
                    ratingLabel.text = "BAD"
                    star5.setImageResource(2131233574)
                    star4.setImageResource(2131233574)
                    star3.setImageResource(2131233574)
                    star2.setImageResource(2131233575)
                    star1.setImageResource(2131233575)
                    titleText.text = "Your honest opinion matters"
                    messageText.text =
                        "This is definitely not the kind of experience we want you to have."
                }

                "3" -> {
                    divider.visibility = View.VISIBLE
                    feedbackLabel.visibility = View.VISIBLE
                    feedbackEditText.visibility = View.VISIBLE
                    feedbackButton.visibility = View.VISIBLE
                    playStoreLayout.visibility = View.GONE
                    playStoreButton.visibility = View.GONE
                    skipText.visibility = View.GONE
                    ratingImage.setImageDrawable(mContext.getDrawable(2131233296))
                    ratingLabel.text = "OKAY"
                    star5.setImageResource(2131233574)
                    star4.setImageResource(2131233574)
                    star3.setImageResource(2131233575)
                    star2.setImageResource(2131233575)
                    star1.setImageResource(2131233575)
                    titleText.text = "Oh!"
                    messageText.text =
                        "We’d definitely want to give you a better experience on Starpath."
                }

                "4" -> {
                    divider.visibility = View.VISIBLE
                    feedbackLabel.visibility = View.VISIBLE
                    feedbackEditText.visibility = View.VISIBLE
                    feedbackButton.visibility = View.VISIBLE
                    playStoreLayout.visibility = View.GONE
                    playStoreButton.visibility = View.GONE
                    skipText.visibility = View.GONE
                    ratingImage.setImageDrawable(mContext.getDrawable(2131231663))
                    ratingLabel.text = "GOOD"
                    star5.setImageResource(2131233574)
                    star4.setImageResource(2131233575)
                    star3.setImageResource(2131233575)
                    star2.setImageResource(2131233575)
                    star1.setImageResource(2131233575)
                    titleText.text = "Thank you"
                    messageText.text =
                        "However, we would like to earn that extra 1 star from you soon."
                }

                "5" -> {
                    // The reverse of ratings 1 to 4: the feedback section is hidden, the store
                    // section and skip text are shown, and all five stars get the same image.
                    divider.visibility = View.GONE
                    feedbackLabel.visibility = View.GONE
                    feedbackEditText.visibility = View.GONE
                    feedbackButton.visibility = View.GONE
                    playStoreLayout.visibility = View.VISIBLE
                    playStoreButton.visibility = View.VISIBLE
                    skipText.visibility = View.VISIBLE
                    ratingImage.setImageDrawable(mContext.getDrawable(2131231699))
                    ratingLabel.text = "GREAT"
                    star5.setImageResource(2131233575)
                    star4.setImageResource(2131233575)
                    star3.setImageResource(2131233575)
                    star2.setImageResource(2131233575)
                    star1.setImageResource(2131233575)
                    // Only this branch sets isClickable, turning it off for all five stars.
                    star5.isClickable = false
                    star4.isClickable = false
                    star3.isClickable = false
                    star2.isClickable = false
                    star1.isClickable = false
                    titleText.text = "That’s awesome!"
                    messageText.text =
                        "We're delighted you had a great experience. Please rate us on the Play Store!"
                }
            }
        }
    }

    /**
     * Does nothing once the binding has been cleared. Close and skip differ from the Play Store
     * button in the analytics event and in setting skipped to "true"; close also dismisses at once.
     */
    override fun onClick(view: View?) {
        val bdr = binding ?: return
        when (view?.id) {
            // close icon
            2131362433 -> {
                analytics?.let { SharedHelpers.logEvent(it, "rate_consultation_dialog_cross_click") }
                // Clearing the saved text does not change what is sent, because submitFeedback
                // reads the edit text and not AdviceUtils.reviewtext.
                AdviceUtils.reviewtext = ""
                // Marks the save as skipped so the store is not opened, and closes the sheet at
                // once.
                skipped = "true"
                // Sends the save and then closes at once instead of waiting for the observer to
                // dismiss.
                submitFeedback()
                dismiss()
            }

            // skip text
            2131365173 -> {
                analytics?.let { SharedHelpers.logEvent(it, "rate_consultation_dialog_skip_click") }
                AdviceUtils.reviewtext = ""
                skipped = "true"
                // Unlike close, the sheet stays open until the observer sees a successful save and
                // dismisses it.
                submitFeedback()
            }

            // Play Store button
            2131364739 -> {
                activity?.let {
                    val b = Bundle()
                    // The login id goes into the event bundle as its item id.
                    val s = "" + AppPreferences.getuserLoginId(it)
                    b.putString(FirebaseAnalytics.Param.ITEM_ID, s)
                    analytics?.a(b, "rate_consultation_dialog_play_click")
                    AdviceUtils.reviewtext = ""
                    // Set to "false" so that, with rating "5", the observer opens the store after
                    // a successful save.
                    skipped = "false"
                    submitFeedback()
                }
            }

            // feedback submit button
            bdr.feedbackButton.id -> {
                // Matched by the button's own id rather than a constant. showRating shows this
                // button only for ratings 1 to 4, so its saves send the feedback box text and
                // cannot open the store.
                skipped = "false"
                submitFeedback()
            }

            // copy icon
            2131362506 -> {
                if (bdr.reviewEditText.text != null) {
                    analytics?.let { SharedHelpers.logEvent(it, "rate_consultation_dialog_copy_click") }
                    activity?.let {
                        val clipboard =
                            it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the current edit-text contents, which may differ from the saved
                        // text that made the icon visible.
                        val clip = ClipData.newPlainText("key", bdr.reviewEditText.text)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(
                            AppContextHolder.getContext(),
                            "Copied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        AppContextHolder.getContext(),
                        "No text to be copied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // first star
            2131365224 -> {
                // Writes the shared rating that submitFeedback sends. The star images set here are
                // the same ones showRating sets for "1", and showRating then switches the rest of
                // the layout.
                rating = "1"
                bdr.star1.setImageResource(2131233575)
                bdr.star2.setImageResource(2131233574)
                bdr.star3.setImageResource(2131233574)
                bdr.star4.setImageResource(2131233574)
                bdr.star5.setImageResource(2131233574)
                showRating(rating)
            }

            // second star
            2131365225 -> {
                // Same pattern for two stars: stars 1 and 2 get one image and stars 3 to 5 the
                // other, then showRating redraws the layout.
                rating = "2"
                bdr.star1.setImageResource(2131233575)
                bdr.star2.setImageResource(2131233575)
                bdr.star3.setImageResource(2131233574)
                bdr.star4.setImageResource(2131233574)
                bdr.star5.setImageResource(2131233574)
                showRating(rating)
            }

            // third star
            2131365226 -> {
                rating = "3"
                bdr.star1.setImageResource(2131233575)
                bdr.star2.setImageResource(2131233575)
                bdr.star3.setImageResource(2131233575)
                bdr.star4.setImageResource(2131233574)
                bdr.star5.setImageResource(2131233574)
                showRating(rating)
            }

            // fourth star
            2131365227 -> {
                rating = "4"
                bdr.star1.setImageResource(2131233575)
                bdr.star2.setImageResource(2131233575)
                bdr.star3.setImageResource(2131233575)
                bdr.star4.setImageResource(2131233575)
                bdr.star5.setImageResource(2131233574)
                showRating(rating)
            }

            // fifth star
            2131365228 -> {
                // Choosing 5 again brings back the store layout, and through showRating it also
                // turns off clicks on all stars.
                rating = "5"
                bdr.star1.setImageResource(2131233575)
                bdr.star2.setImageResource(2131233575)
                bdr.star3.setImageResource(2131233575)
                bdr.star4.setImageResource(2131233575)
                bdr.star5.setImageResource(2131233575)
                showRating(rating)
            }
        }
    }

    /**
     * Sets five AdviceUtils flags to false before every save and then picks the request by rating.
     * "5" sends the review box text with the flag strings "false","true"; any other value sends
     * the feedback box text with "true","false". Both requests pass the same skipped value, and
     * nothing is sent when no activity is attached.
     */
    private fun submitFeedback() {
        activity?.let { mContext ->
            AdviceUtils.boxedFlagN = false
            AdviceUtils.boxedFlagO = false
            AdviceUtils.boxedFlagR = false
            AdviceUtils.boxedFlagS = false
            AdviceUtils.boxedFlagP = false
            // Uses the companion rating, so the value sent is whatever was last stored there, not
            // what showRating last drew.
            if (rating == "5") {
                viewModel.mSaveAppRatingAndReviewFeedBack(
                    AdviceUtils.getTokenHeader(mContext),
                    AppPreferences.getuserLoginId(mContext),
                    AdviceUtils.consultationid.toInt(),
                    rating,
                    binding?.reviewEditText?.text.toString(),
                    "On Consultation",
                    "false",
                    "true",
                    skipped
                )
            } else {
                viewModel.mSaveAppRatingAndReviewFeedBack(
                    AdviceUtils.getTokenHeader(mContext),
                    AppPreferences.getuserLoginId(mContext),
                    AdviceUtils.consultationid.toInt(),
                    rating,
                    binding?.feedbackEditText?.text.toString(),
                    "On Consultation",
                    "true",
                    "false",
                    skipped
                )
            }
        }
    }
}
