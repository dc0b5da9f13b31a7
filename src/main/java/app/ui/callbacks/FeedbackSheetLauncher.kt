/*
 * Takes the row's read flag, chosen rating, consultation and position, and stores the position on
 * the activity. It then builds a feedback sheet whose exit callback refreshes the activity's list.
 * The arguments bundle is filled from the consultation, and the sheet is shown.
 */
package app.ui.callbacks

import android.os.Bundle
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew

/**
 * Opens the feedback bottom sheet for a consultation and logs the rating selection event.
 */
class FeedbackSheetLauncher(
    val activity: ActivityMyConsultationNew
) : Function4<Boolean?, Float?, List?, Int?, Unit> {
    override fun invoke(isRead: Boolean?, rating: Float?, consultation: List?, position: Int?) {
        // position must be non-null, or the !! throws; it is saved on the activity before the
        // sheet opens.
        activity.scrollPosition = position!!

        // The sheet's result lambda maps nulls to 0 or an empty string and forwards to this no-op,
        // so results are dropped here.
        val callback: (Int, String, Int) -> Unit = { _, _, _ -> }
        // also stores the new sheet on the activity, and the show step below reads it back from
        // there.
        val sheet = FeedbackBottomSheetDialogFragment(
            { rating, cashback, _, _, astrologerLoginId, _, _, _, _, _ ->
                callback(rating ?: 0, cashback ?: "", astrologerLoginId ?: 0)
            },
            isExit = { _, _ ->
                activity.notifyDataset()
            },
            activity = activity, // Activity as Context
            owner = activity
        ).also { activity.feedbackBottomSheet = it }

        val args = Bundle().apply {
            putBoolean("isRead", isRead ?: false)
            // consultation must be non-null; userConsultationId is narrowed with toInt.
            putInt("userConsultationId", consultation!!.userConsultationId.toInt())
            // The rating is truncated toward zero, e.g. 4.5f becomes 4; null gives 0.
            putInt("rating", rating?.toInt() ?: 0)
            putString("feedback", "")
            // A zero cashback is sent as the text 0; otherwise the symbol is joined to the number,
            // e.g. $ and 50.0 give $50.0.
            val cashback = if (consultation.cashbackAmount == 0.0) "0" else consultation.currencySymbol + consultation.cashbackAmount
            putString("cashbackAmount", cashback)
            putInt("CallLogId", consultation.consultationLogId)
            putString("ProfileImage", consultation.profileImage)
            putString("AstrologerName", consultation.astroName)
            putString("AstrologerLastName", "")
            putString("consultationType", consultation.consultationType)
            putBoolean("isAnonymousUser", consultation.anonymousUser)
            putBoolean("isRepeatUser", consultation.repeatUser)
            putBoolean("fullyRated", consultation.fullyRated)
        }
        sheet.arguments = args

        // The content view is set from the sheet's inflated binding just before showing, and only
        // when the activity still holds a sheet.
        activity.feedbackBottomSheet?.let {
            it.setContentView(it.inflateBinding.root)
            it.show()
        }

        // isRead == false is false for null, so a null flag sends no event, the same as true.
        if (isRead == false) {
            // A missing consultation type or review screen name is sent as an empty string.
            val category = consultation!!.consultationType ?: ""
            val secondaryType = consultation.reviewScreenName ?: ""
            val inputMap = activity.clevertapHelper.createScreenParams(activity.screenName)

            inputMap.put("ConsultationType", category)
            inputMap.put("Consultation Category Type", secondaryType)

            activity.clevertapHelper.trackEvent("RatingSelected", inputMap)
        }
    }
}
