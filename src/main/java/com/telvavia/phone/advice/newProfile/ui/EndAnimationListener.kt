package com.telvavia.phone.advice.newProfile.ui

import android.view.animation.Animation
import app.binding.AnimatedImageBinding

/**
 * Animation listener to clear animation resources after completion.
 *
 * @param binding Binding to access views.
 */
class EndAnimationListener(private val binding: AnimatedImageBinding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    /**
     * Drops the image once the animation finishes; start and repeat need no handling.
     */
    override fun onAnimationEnd(animation: Animation) {
        // Clear resources or reset the view
        binding.imageView.setImageDrawable(null)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
