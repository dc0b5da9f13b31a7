/*
 * Grows a view's layout height linearly from zero toward the target height while the animation
 * runs.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.Transformation

/*expand with animation */
class ExpandAnimation(private val v: View, private val targetHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // At time 0.5 with targetHeight 300 this gives 150; on the last frame WRAP_CONTENT lets
        // the view settle at its measured size.
        v.layoutParams.height = if (interpolatedTime == 1f) WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        v.requestLayout()
    }

    override fun willChangeBounds() = true
}
