/*
 * Animation listener that, once a flip's first half ends, posts a SwapViews run to image1's queue
 * with the same flag and views, so the card swap happens after the finished animation returns.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.utils

import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

class DisplayNextView(
    private val mCurrentView: Boolean, private val image1: ImageView,
    private val image2: ImageView, private val selectedCard: TextView, private val txtPickMsg: TextView
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        image1.post(SwapViews(mCurrentView, image1, image2, selectedCard, txtPickMsg))
    }

    override fun onAnimationRepeat(animation: Animation) {}

}
