/*
 * Shrinks a view's layout height linearly from the given height toward zero while the animation
 * runs, then hides the view on the final frame.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(val v: View, private val originalHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime == 1F) {
            v.visibility = View.GONE
        } else {
            // With originalHeight 200 at interpolatedTime 0.25, this sets 200 - 50 = 150.
            v.layoutParams.height  = originalHeight - (originalHeight * interpolatedTime).toInt()
            v.requestLayout()

        }
    }

    override fun willChangeBounds()= true
}
