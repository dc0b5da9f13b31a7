/*
 * Rating-bar listener that writes the new rating, truncated to an int (4.5 becomes 4), into the
 * feedback sheet's arguments under "rating" and then shows that sheet.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.telvavia.phone.advice.utils.KanhiyaRatingBar
import com.telvavia.phone.advice.utils.RatingChangedListener

class FeedbackRatingListener(private val home: FragmentHome4) : RatingChangedListener {

    override fun onRatingChanged(ratingView: KanhiyaRatingBar?, rating: Float, fromUser: Boolean) {
        home.getFeedbackBottomSheetDialogFragment().apply {
            val bundle = this.arguments
            bundle?.putInt("rating", rating.toInt())
        }
        home.getFeedbackBottomSheetDialogFragment().show()
    }
}
