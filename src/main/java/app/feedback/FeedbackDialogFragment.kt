/*
 * Shows a five-star rating bottom sheet whose scenario comes from the caller's arguments under the
 * "senario" key. onViewCreated reads that scenario, logs the dialog view and routes star and close
 * taps to onClick. A star tap redraws the star row, records the rating and calls submitRating.
 * submitRating logs the rating, dismisses this sheet and opens a non-cancelable
 * FeedbackBottomSheet that carries both the rating and the scenario. The close button logs a
 * click, resets six AdviceUtils flags and dismisses without any follow-up.
 */
package app.feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.callbacks.CommonUtils
import app.databinding.ToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.AdviceUtils

class FeedbackDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Digit string "1" to "5" once a star is tapped, "0" before that.
     */
    private var rating: String? = "0"
    private var analytics: FirebaseAnalytics? = null
    private lateinit var binding: ToolbarBinding
    private lateinit var bottomSheet: FeedbackBottomSheet
    /**
     * Passed on unchanged to the follow-up sheet; it stays "" when there are no arguments.
     */
    private var scenario: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            analytics = FirebaseAnalytics.getInstance(activity)
            arguments?.let {
                // Bundle.getString with a default returns "" when the key is missing, so scenario
                // is never set to null here.
                scenario = it.getString("senario", "")
            }
            // Without an activity, analytics stays null and this and every later log call is
            // skipped.
            analytics?.let { SharedHelpers.logEvent(it, "app_feedback_dialog") }
            binding.star1.setOnClickListener(this)
            binding.star2.setOnClickListener(this)
            binding.star3.setOnClickListener(this)
            binding.star4.setOnClickListener(this)
            binding.star5.setOnClickListener(this)
            binding.closeButton.setOnClickListener(this)
        }
    }

    private fun submitRating(rating: String?) {
        val activity = activity
        if (activity != null) {
            // Event name includes the rating, e.g. "app_feedback_rating_2".
            analytics?.let { SharedHelpers.logEvent(it, "app_feedback_rating_$rating") }
            dismiss()
            bottomSheet = FeedbackBottomSheet()
            // The bundle is built by CommonUtils.createBundle from the rating; the scenario is
            // then added to it, e.g. "" if none was passed in.
            val bundle = CommonUtils.createBundle("ratingstar", rating)
            bundle.putString("senario", scenario)
            bottomSheet.arguments = bundle
            // The follow-up sheet cannot be cancelled by back press or an outside tap.
            bottomSheet.isCancelable = false
            // Uses the activity's fragment manager, since this dialog was just dismissed; the tag
            // is the rating string, e.g. "5".
            bottomSheet.show(activity.supportFragmentManager, rating)
        }
    }


    /**
     * A null view has no id and matches no branch. Each star branch fills stars up to the tapped
     * one and blanks the rest before submitting; for example star4 fills 1 to 4 and blanks 5.
     */
    override fun onClick(v: View?) {
        val clickId = v?.id
        val star1: ImageView = binding.star1
        val star2: ImageView = binding.star2
        val star3: ImageView = binding.star3
        val star4: ImageView = binding.star4
        val star5: ImageView = binding.star5
        when {
            clickId == R.id.star1 -> {
                rating = "1"
                star1.setImageResource(R.drawable.ic_filled_star)
                star2.setImageResource(R.drawable.ic_blank_star)
                star3.setImageResource(R.drawable.ic_blank_star)
                star4.setImageResource(R.drawable.ic_blank_star)
                star5.setImageResource(R.drawable.ic_blank_star)
                submitRating(rating)
            }
            clickId == R.id.star2 -> {
                rating = "2"
                star1.setImageResource(R.drawable.ic_filled_star)
                star2.setImageResource(R.drawable.ic_filled_star)
                star3.setImageResource(R.drawable.ic_blank_star)
                star4.setImageResource(R.drawable.ic_blank_star)
                star5.setImageResource(R.drawable.ic_blank_star)
                submitRating(rating)
            }
            clickId == R.id.star3 -> {
                rating = "3"
                star1.setImageResource(R.drawable.ic_filled_star)
                star2.setImageResource(R.drawable.ic_filled_star)
                star3.setImageResource(R.drawable.ic_filled_star)
                star4.setImageResource(R.drawable.ic_blank_star)
                star5.setImageResource(R.drawable.ic_blank_star)
                submitRating(rating)
            }
            clickId == R.id.star4 -> {
                rating = "4"
                star1.setImageResource(R.drawable.ic_filled_star)
                star2.setImageResource(R.drawable.ic_filled_star)
                star3.setImageResource(R.drawable.ic_filled_star)
                star4.setImageResource(R.drawable.ic_filled_star)
                star5.setImageResource(R.drawable.ic_blank_star)
                submitRating(rating)
            }
            // All five stars are filled; the stars stay clickable after submitting.
            clickId == R.id.star5 -> {
                rating = "5"
                star1.setImageResource(R.drawable.ic_filled_star)
                star2.setImageResource(R.drawable.ic_filled_star)
                star3.setImageResource(R.drawable.ic_filled_star)
                star4.setImageResource(R.drawable.ic_filled_star)
                star5.setImageResource(R.drawable.ic_filled_star)
                submitRating(rating)
            }
            // Closing logs the cross click and sets six AdviceUtils flags to false, then dismisses
            // without opening FeedbackBottomSheet.
            clickId == R.id.close_button -> {
                analytics?.let { SharedHelpers.logEvent(it, "app_feedback_cross_click") }
                AdviceUtils.isGiftedAwarded = false
                AdviceUtils.isGiftedOnClick = false
                AdviceUtils.isExpiredDismissed = false
                AdviceUtils.isClosedAdvicePopup = false
                AdviceUtils.ORDER_NOT_FOUND = false
                AdviceUtils.onBackPress = false
                dismiss()
            }
        }

    }

    override fun onAttach(context: Context) {
        if (context is RatingListener) {
            val listener: RatingListener = context
        }
        super.onAttach(context)
    }

    /**
     * commitAllowingStateLoss lets the add go through after the activity saved its state; an
     * IllegalStateException is caught, and then the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // the dialog is simply not shown
        }
    }
}
