/*
 * Handles a submitted consultation rating on the consultation history screen. When the rated item
 * matches the stored call/chat log id, it flags the shared result intent. For a rating not yet
 * completed, it either opens the rating-and-gifting sheet for ratings above 3, or returns
 * RESULT_OK with a confirmation message. It then writes the rating into the adapter item at
 * scrollPosition and sends a RatingSubmitted analytics event.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog
import com.telvavia.phone.advice.utils.UiHelper
import app.preferences.AppPreferences

class RatingSubmitLambda(
    val activity: ActivityMyConsultationNew,
) : Function10<Int, String?, Boolean?, Boolean?, Int?, String?, Int?, Boolean?, String?, Int, Unit> {

    override fun invoke(
        rating: Int,
        cashbackAmount: String?,
        fullyRated: Boolean?,
        completed: Boolean?,
        astrologerLoginId: Int?,
        operationType: String?,
        operationId: Int?,
        _screenPushBack: Boolean?,
        _type4Carousel: String?,
        consultationId: Int,
    ) {
        // Flags the result intent when the rated consultation is the active call/chat.
        val activeLogId = AppPreferences.getCallChatLogId(activity)
        if (activeLogId != null) {
            val adapter = activity.consultationAdapter
            // The ids are compared as strings. An out-of-range scrollPosition gives null from
            // getOrNull, so nothing is flagged.
            if (adapter?.consultations?.getOrNull(activity.scrollPosition)
                    ?.let { it.consultationLogId.toString() } == activeLogId
            ) {
                (activity.appScopedLazy.value as Intent).putExtra(UiHelper.ratingSnackbarTag, true)
            }
        }

        // Only false enters this branch, and null or true skip it.
        if (completed == false) {
            // Ratings 4 and 5 open the sheet, but only when an astrologer id is present; otherwise
            // nothing is shown. Ratings 3 and below end with a result.
            if (rating > 3) {
                if (astrologerLoginId != null) {
                    (activity.activityScopedLazy.value as RatingAndGiftingBottomSheetDialog)
                        .setAstrologerLoginId(astrologerLoginId)
                        .setOperationId(operationId)
                        .setOperationType(operationType)
                        .setRating(rating)
                        .setFullyRated(fullyRated)
                        .setCashbackAmount(cashbackAmount.orEmpty())
                        .reset(true)
                        .show()
                }
            } else {
                // Returns the same lazily created intent that may already carry the snackbar flag
                // set above.
                activity.setResult(Activity.RESULT_OK, activity.appScopedLazy.value as Intent)
                val bindingRef = activity.binding
                // Without a binding, the same string resource is shown as a short Toast instead of
                // a styled snackbar.
                if (bindingRef != null) {
                    val ratingSubmittedMessage = activity.getString(2132019007)
                    UiHelper.showStyledSnackbar(
                        (bindingRef.root as ConstraintLayout),
                        ratingSubmittedMessage,
                        2131232605,
                        true,
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(2132019007),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }

        val updateAdapter = activity.consultationAdapter
        if (updateAdapter != null) {
            // The rating is stored as a Double, so 4 becomes 4.0.
            val userRating = rating.toDouble()
            val adapterPosition = activity.scrollPosition
            try {
                // A negative position passes this check, but its index exception is swallowed by
                // the catch below.
                if (adapterPosition < updateAdapter.consultations.size) {
                    val item = updateAdapter.consultations[adapterPosition]
                    item.setUserRating(userRating)
                    updateAdapter.notifyItemChanged(adapterPosition)
                }
            } catch (ignored: Exception) {
            }
        }

        // This event is sent for every submission, whatever the value of completed.
        val clevertap = activity.clevertapHelper
        val props = clevertap.createScreenParams(activity.screenName)
        props.put("Rating", rating)
        if (operationType != null) props.put("ConsultationType", operationType)
        if (astrologerLoginId != null) props.put("AstrologerId", astrologerLoginId)
        // These two values come from nullable parameters and, unlike type and astrologer id, are
        // added without a null check.
        props.put("Consultation Category Type", _type4Carousel)
        props.put("HideMyName", _screenPushBack)
        props.put("RatingConsultationId", consultationId.toString())
        props.put("screen", "ConsultationHistory")
        clevertap.trackEvent("RatingSubmitted", props)
    }
}
