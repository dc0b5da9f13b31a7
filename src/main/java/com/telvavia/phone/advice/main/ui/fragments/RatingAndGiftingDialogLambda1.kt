/*
 * No-argument callback that shows the fragment's rating-and-gifting bottom sheet each time it is
 * invoked.
 */
package com.telvavia.phone.advice.main.ui.fragments

internal class RatingAndGiftingDialogLambda1(private val fragment: FragmentHome4) : () -> Unit {

    override fun invoke() {
        fragment.ratingAndGiftingBottomSheetDialog.show()
    }
}
