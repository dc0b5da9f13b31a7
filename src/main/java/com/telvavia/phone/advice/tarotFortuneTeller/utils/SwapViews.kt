/*
 * Runnable that finishes a card flip: it hides one image, shows the other, and turns the newly
 * shown one from edge-on (±90 degrees) back to flat over 500 ms with deceleration. When the flag
 * is true, image2 is revealed together with the selected-card and pick-message texts. Otherwise
 * image1 returns with no text change.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.utils

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

class SwapViews(
    private val mIsFirstView: Boolean, private val image1: ImageView, private val image2: ImageView,
    private val selectedCard: TextView, private val txtPickMsg: TextView
) : Runnable {
    override fun run() {
        val centerX: Float
        val centerY: Float
        // The pivot comes from image1's size even when image2 is the one animated, so both images
        // are assumed to share dimensions; a width of 300 gives a centerX of 150.
        centerX = image1.width / 2.0f
        centerY = image1.height / 2.0f
        val rotation: FlipAnimation
        if (mIsFirstView) {
            image1.visibility = View.GONE
            image2.visibility = View.VISIBLE
            image2.requestFocus()
            rotation = FlipAnimation(-90f, 0f, centerX, centerY)
            selectedCard.visibility = View.VISIBLE
            txtPickMsg.visibility = View.VISIBLE
        } else {
            image2.visibility = View.GONE
            image1.visibility = View.VISIBLE
            image1.requestFocus()
            rotation = FlipAnimation(90f, 0f, centerX, centerY)
        }
        rotation.duration = 500
        // fillAfter keeps the final flat frame once the animation ends.
        rotation.fillAfter = true
        rotation.interpolator = DecelerateInterpolator()
        if (mIsFirstView) image2.startAnimation(rotation) else image1.startAnimation(
            rotation
        )
    }

}
