/*
 * Routes animator callbacks by the integer kind. Kinds 0 to 2 hide a view when the animation ends:
 * 0 uses INVISIBLE, while 1 and 2 use GONE. Kind 3 shows the TextView held in a LogSyncer's
 * handler at start, and kind 4 posts a DispatchRunnable one second after start. Any other kind
 * hides and empties a ShapeSuggestionsLayout at end. Cancel and repeat are forwarded only for
 * kinds 0 and 1.
 */
package app.chats.notification

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.LayoutVariantBinding
import app.support.LogSyncer
import com.airbnb.lottie.LottieAnimationView
import com.instabug.chat.annotation.ShapeSuggestionsLayout
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable

/**
 * The kind sets both the type that target must have and the behaviour. Target is cast inside each
 * callback rather than at construction, so a mismatched pair fails only when that callback runs.
 */
class AnimatorVisibilityListener(val target: Any, val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0, 1, 2 -> onStartAction(animation)

            3 -> ((target as LogSyncer).handler as TextView).visibility = View.VISIBLE

            // Posts on the binding's iconTwo, which must be a LottieAnimationView. A wrong cast or
            // a posting error is swallowed here, so the start callback never throws for kind 4.
            4 -> {
                try {
                    val binding = target as LayoutVariantBinding
                    (binding.iconTwo as LottieAnimationView).postDelayed(
                        DispatchRunnable(binding, 15),
                        1000,
                    )
                } catch (e: Exception) {
                    // Failures while scheduling the follow-up are ignored
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // INVISIBLE keeps the view's layout space, unlike the GONE used by kinds 1 and 2.
            0 -> {
            (target as View).visibility = View.INVISIBLE
            onEndAction(animation)
        }
        1 -> {
            (target as LinearLayout).visibility = View.GONE
            onEndAction(animation)
        }

        2 -> {
            (target as TextView).visibility = View.GONE
            onEndAction(animation)
        }
        // Nothing happens at end for kinds 3 and 4, so the TextView shown by kind 3 stays visible.
        3, 4 -> {}
        else -> { // This listener is used for Annotation Layout
            val layout = (target as ShapeSuggestionsLayout)
            layout.visibility = View.INVISIBLE
            // Removes the layout's child views after hiding it.
            layout.removeAllViews()
            onEndAction(animation)
        }
    }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> onCancelAction(animation)

            1 -> onCancelAction(animation)

            2 -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> onRepeatAction(animation)

            1 -> onRepeatAction(animation)

            2 -> {}
        }
    }


    private fun onStartAction(animation: Animator) {
        // Do nothing.
    }

    private fun onEndAction(animation: Animator) {

    }

    private fun onCancelAction(animation: Animator) {
        // Do nothing
    }

    private fun onRepeatAction(animation: Animator) {
        // No action.
    }

    private fun onStartedAction(animation: Animator) {
        // No action.
    }

    private fun onEndedAction(animation: Animator) {
        // No action.
    }
}
