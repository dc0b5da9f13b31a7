package animators

import android.animation.ValueAnimator
import android.widget.ProgressBar
import com.telvavia.phone.advice.adapters.RadioGroupViewHolder

/**
 * Moves a chat row's time bar with its animator (ValueAnimator.ofInt values). Kind 3: the recharge
 * row's bar (its indicatorView).
 */
class ProgressUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        when (kind) {
            3 -> ((target as RadioGroupViewHolder).binding.indicatorView as? ProgressBar)?.progress = value
            else -> (target as? ProgressBar)?.progress = value
        }
    }
}
