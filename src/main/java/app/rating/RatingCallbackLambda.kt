package app.rating

import android.os.Bundle
import app.feedback.RatingDialog
import app.shake.InAppReviewHelper
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.utils.AdviceUtils

/**
 * The rating sheet's (show-rating flag, cashback amount, rating) callback on the consultation history screen. A
 * pending 5-star rating prompts once: the app's own rating dialog when the flag is set, else the store's in-app
 * review.
 */
class RatingCallbackLambda(val activity: ActivityMyConsultationNew, val kind: Int) : (Boolean, String, Int) -> Unit {

    override fun invoke(showRating: Boolean, cashbackAmount: String, rating: Int) {
        if (!AdviceUtils.isRatingPending || rating != 5) return
        // Cleared before prompting, so one pending rating gives at most one prompt.
        AdviceUtils.isRatingPending = false
        if (showRating) {
            // A visible earlier dialog is dismissed first so two rating dialogs never stack.
            activity.rateAppHelper?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
            val dialog = RatingDialog()
            dialog.isCancelable = false
            dialog.arguments = Bundle().apply {
                putString("cashbackAmount", cashbackAmount)
                putBoolean("isFreeConsultation", false)
            }
            activity.rateAppHelper = dialog
            dialog.show(activity.supportFragmentManager, "RateReviewOrganicRating")
        } else {
            val reviewManager = InAppReviewHelper.createReviewManager(activity)
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let { reviewManager.launchReviewFlow(activity, it) }
                }
            }
        }
    }
}
