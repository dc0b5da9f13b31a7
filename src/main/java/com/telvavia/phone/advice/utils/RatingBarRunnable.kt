/*
 * Performs one KanhiyaRatingBar update chosen by action: 0 runs the star update, 1 runs the rating
 * update, and any other value requests a new layout.
 */
package com.telvavia.phone.advice.utils

class RatingBarRunnable(val ratingBar: KanhiyaRatingBar, val action: Int) : Runnable {


    override fun run() {
        when (action) {
            0 -> {
                KanhiyaRatingBar.runStarUpdate(ratingBar)
            }

            1 -> {
                KanhiyaRatingBar.runRatingUpdate(ratingBar)
            }

            else -> {
                // refresh view
                ratingBar.requestLayout()
            }
        }
    }
}
