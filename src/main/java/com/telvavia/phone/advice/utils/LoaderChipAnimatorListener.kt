/*
 * Reacts to a LoaderChip's animation events according to action. With 0 it restarts loaderAnimator
 * each time an animation ends, and with any other value it toggles loaderChip.forwardPass whenever
 * an animation starts. Cancel and repeat events do nothing.
 */
package com.telvavia.phone.advice.utils

import android.animation.Animator
import android.animation.TimeInterpolator

class LoaderChipAnimatorListener(val loaderChip: LoaderChip, val action: Int) : Animator.AnimatorListener {

    private fun prepareAnimator(animator: Animator) {

    }

    private fun updateAnimator(animator: Animator) {
    }

    private fun finishAnimator(animator: Animator) {
    }

    private fun cancelAnimator(animator: Animator) {
    }

    private fun restartAnimator(animator: Animator) {

    }

    private fun resetAnimator(animator: Animator) {

    }
    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
        when (action) {
            0 -> {
            }

            else -> {
                loaderChip.forwardPass = !loaderChip.forwardPass
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        when (action) {
            0 -> {
                if (loaderChip.reverseEffectEnabled)
                    // When reverseEffectEnabled is set, the next run's interpolator comes from
                    // forwardPass: the chip's interpolator if true, its reverseInterpolator if
                    // false. Otherwise the current interpolator is kept.
                    loaderChip.loaderAnimator.interpolator = (if (loaderChip.forwardPass) loaderChip.interpolator else loaderChip.reverseInterpolator) as TimeInterpolator
                loaderChip.loaderAnimator.start()
            }

        }
    }
}
