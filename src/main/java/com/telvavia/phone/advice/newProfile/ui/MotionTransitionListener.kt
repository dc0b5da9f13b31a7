/*
 * Mirrors a MotionLayout drag transition's progress into the progress bar while it moves. Once the
 * transition settles, it either finishes the lock drawable and restyles the text, schedules a
 * delayed runnable and calls the activity's subscription API, or it hides the image. The companion
 * gives static access to the activity's end animation.
 */
package com.telvavia.phone.advice.newProfile.ui

import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import app.binding.AnimatedImageBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

class MotionTransitionListener(
    private val binding: AnimatedImageBinding,
    private val lockDrawable: TransitionDrawable,
    private val activity: UserProfileMergedActivity
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }
    /**
     * Progress runs from 0f to 1f and is scaled to 0–100 with truncation, so 0.427f becomes 42.
     */
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        // Update progress bar
        binding.progressBar.progress = (progress * 100).toInt()
    }
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Transition completed
        val lockTransition = lockDrawable
        // If motionLayout is null, both sides are null and count as equal, so the end branch runs.
        // A duration of 0 jumps the drawable straight to its second layer, while any other state
        // fades it back over 200 ms.
        if (motionLayout?.currentState == motionLayout?.endState) {
            lockTransition.startTransition(0)
        } else {
            lockTransition.reverseTransition(200)
        }


        if (motionLayout?.currentState == motionLayout?.endState) {
            // Disabling this transition stops the layout from being dragged again once it has
            // reached its end state.
            binding.motionLayout.getTransition(R.id.transition_drag_left)
                .setEnabled(false)

            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_bold, binding.textView)
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.appWhite
                )
            )
                binding.textView.text = activity.resources.getString(R.string.subcribe_52_off)
                binding.textView.visibility = View.VISIBLE

                // The runnable runs on the main thread 300 ms later, so callSubscriptionApi below
                // is called before it.
                val handler = android.os.Handler(Looper.getMainLooper())
                handler.postDelayed(DispatchRunnable(activity,6), 300)
                activity.callSubscriptionApi()


        } else {
            // Only a non-end settled state hides the image.
            binding.imageView.visibility = View.GONE

        }

    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    companion object{
        /**
         * JvmStatic lets Java code call this as a static method.
         */
        @JvmStatic
        fun runEndAnimation(activity: UserProfileMergedActivity){

                endAnimationOnTransition(activity)

        }


        private fun endAnimationOnTransition(activity: UserProfileMergedActivity) {

            activity.endAnimation()
        }
    }
}
