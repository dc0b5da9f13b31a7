/*
 * Handles the end of an animation in one of two ways chosen by type: type 0 clears the animating
 * flag of an AnimatedView and refreshes it, and any other type shrinks a RecordButton's animated
 * layout back to normal size and hands that animation's end to a RecordStopListener.
 */
package ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.anim.RecordStopListener
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton

class AnimationEndListener(
    @JvmField val recordButton: Any?,
    @JvmField val type: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val animatedView = recordButton as AnimatedView
                animatedView.isAnimating = false
                animatedView.update(null)
            }
            else -> {
                // Scales from twice to normal size on both axes, pivoting on the view's center;
                // fillAfter keeps the final 1x scale once the 250 ms run ends.
                val loadAnimation: Animation = ScaleAnimation(
                    2f,
                    1f,
                    2f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                loadAnimation.duration = 250L
                loadAnimation.fillAfter = true
                val button = recordButton as RecordButton
                button.animatedLayout?.startAnimation(loadAnimation)
                loadAnimation.setAnimationListener((RecordStopListener(button)))
            }
        }
    }

}
