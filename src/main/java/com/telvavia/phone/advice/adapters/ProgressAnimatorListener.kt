package com.telvavia.phone.advice.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Ends a chat row's time bar animation cleanly: its update listeners go once it ends or is cancelled. */
class ProgressAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (animation as? ValueAnimator)?.removeAllUpdateListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
        (animation as? ValueAnimator)?.removeAllUpdateListeners()
    }
}
