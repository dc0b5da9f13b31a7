/*
 * Callback run after a rating is submitted. When p4 is false, a rating above 3 opens the gifting
 * sheet and a lower one shows a thank-you snackbar. The rating event is sent to MainActivity
 * either way.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.utils.UiHelper

internal class FeedbackRatingHandler(
    private val home: FragmentHome4
) : (Int, String, Boolean?, Boolean?, Int?, String?, Int?, Boolean, String, Int) -> Unit {

    override fun invoke(
        p1: Int,
        p2: String,
        p3: Boolean?,
        p4: Boolean?,
        p5: Int?,
        p6: String?,
        p7: Int?,
        p8: Boolean,
        p9: String,
        p10: Int
    ) {
        // A null or true p4 skips both the sheet and the snackbar, but not the event below.
        if (p4 != null && !p4)
            // For example, a 4 or 5 opens the sheet, while 1 to 3 shows the snackbar.
            if (p1 > 3) {
                // The sheet needs the p5 id; without it nothing is shown, not even the snackbar.
                p5?.let {
                    home.ratingAndGiftingBottomSheetDialog.setAstrologerLoginId(it)
                        .setOperationId(p7)
                        .setOperationType(p6)
                        .setRating(p1)
                        .setFullyRated(p3)
                        .setCashbackAmount(p2)
                        .reset(true)
                        .show()
                }
            } else {
                val message = home.getString(R.string.thanks_for_feedback)
                UiHelper.showStyledSnackbar(
                    home.mBinding.rootLayout,
                    message,
                    R.drawable.ic_thank_you_feedback,
                    true
                )
            }

        (home.activity as? MainActivity)?.ratingSubmittedEvent(
            p10,
            p1,
            p6,
            p9,
            p5,
            p8
        )
    }
}
