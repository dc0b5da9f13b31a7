/*
 * Called with a rating result. When AdviceUtils.boxedFlagN is true and the rating is exactly 5, it
 * clears the flag. It then either shows a non-cancelable RatingDialog carrying the cashback amount
 * or calls the fragment's Google review flow, and afterwards refreshes wallet data.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.os.Bundle
import android.util.Log
import com.telvavia.phone.advice.utils.AdviceUtils
import app.feedback.RatingDialog

internal class RatingAndGiftingDialogCallback(private val home: FragmentHome4) :
    (Boolean, String, Int) -> Unit {
    override fun invoke(isRateReviewVisible: Boolean, cashbackAmount: String, rating: Int) {
        // pending covers the span between clearing boxedFlagN and finishing the prompt. If that
        // span throws, the catch restores the flag so a later 5-star rating can prompt again.
        var pending = false
        try {
            if (AdviceUtils.boxedFlagN == true) {
                if (rating == 5) {
                    AdviceUtils.boxedFlagN = false
                    pending = true
                    if (isRateReviewVisible) {
                        // A rating dialog that is still visible is dismissed, allowing state loss,
                        // before being replaced, so two do not stack.
                        if (home.mRateReviewOrganicRating?.isVisible == true) {
                            home.mRateReviewOrganicRating?.dismissAllowingStateLoss()
                        }
                        home.mRateReviewOrganicRating = RatingDialog()
                        home.mRateReviewOrganicRating?.isCancelable = false
                        val args = Bundle()
                        args.putString("cashbackAmount", cashbackAmount)
                        args.putBoolean("isFreeConsultation", false)
                        home.mRateReviewOrganicRating?.setArguments(args)
                        home.mRateReviewOrganicRating?.show(
                            home.childFragmentManager,
                            "RateReviewOrganicRating"
                        )
                    } else {
                        home.callGoogleReview()
                    }
                    pending = false
                }
            }
            home.getUserWalletData()
        } catch (e: Exception) {
            Log.e("RatingAndGifting", "Rating prompt failed", e)
            // Example: a rating of 3 never sets pending, so an exception from the wallet refresh
            // is only logged. A 5 that fails while showing the dialog restores the flag and
            // retries the refresh once.
            if (pending) {
                AdviceUtils.boxedFlagN = true
                try {
                    home.getUserWalletData()
                } catch (e2: Exception) {
                    Log.e("RatingAndGifting", "Wallet refresh failed", e2)
                }
            }
        }
    }
}
