/*
 * Routes touches by kind: 0 drives a record button (permission check, gesture detector, grow and
 * fade animations), 1 and 2 forward to partial in-app fragments, 3 dismisses a message bar on
 * lift, and any other value maps touch x to a star rating. The Boolean result decides whether the
 * event is consumed.
 */
package app.anim

import android.content.pm.PackageManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import com.clevertap.android.sdk.inapp.CTInAppBasePartialHtmlFragment
import com.clevertap.android.sdk.inapp.CTInAppBasePartialNativeFragment
import com.instabug.featuresrequest.ui.custom.MessageBar
import com.telvavia.phone.advice.utils.KanhiyaRatingBar
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton
import ui.helpers.AnimationEndListener

/**
 * Touch listener shared by several views; [kind] selects which kind of [target] it serves.
 */
internal class TouchRouter(
    private val target: Any,
    private val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                if (view == null) return false
                val context = view.context
                val recordButton = target as RecordButton
                val granted = if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                }
                if (granted) {
                    if (event == null) return false
                    // The detector sees each event before the action is checked, even ones this
                    // branch then returns false for.
                    recordButton.detector.onTouchEvent(event)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Grows the layout to 2x about its centre in 250 ms; fillAfter keeps
                            // it at 2x afterwards.
                            val scaleAnimation = ScaleAnimation(
                                1f, 2f, 1f, 2f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                            )
                            scaleAnimation.duration = 250
                            scaleAnimation.fillAfter = true
                            recordButton.animatedLayout?.startAnimation(scaleAnimation)
                            // startAnimation only schedules the run, so a listener set just after
                            // it still gets its callbacks.
                            scaleAnimation.setAnimationListener(RecordAnimationListener(recordButton, 0))
                        }
                        // A button release or a cancelled gesture is handled the same way as a finger lift.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_BUTTON_RELEASE -> {
                            recordButton.constraintLayout
                                ?.animate()
                                ?.alpha(0f)?.setDuration(250)
                                ?.setListener(AnimationEndListener(recordButton, 1))
                        }
                        else -> return false
                    }
                    // Consuming down, up and cancel keeps the rest of the gesture coming to this
                    // listener.
                    return true
                } else if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    // Without permission, only a press asks for it, and the event goes unconsumed.
                    recordButton.requestPermissions(emptyArray())
                }
                return false
            }
            1 -> {
                val inAppView = target as CTInAppBasePartialHtmlFragment
                // Kinds 1 and 2 hand the event to the fragment and always consume it.
                inAppView.onTouch(view, event!!)
                return true
            }
            2 -> {
                val inAppView = target as CTInAppBasePartialNativeFragment
                inAppView.onTouch(view, event!!)
                return true
            }
            3 -> {
                val featureView = target as MessageBar
                // Passes 3 to dismiss on lift; returning false leaves the event for other
                // handlers.
                if (event!!.action == MotionEvent.ACTION_UP) featureView.dismiss(3)
                return false
            }
            else -> {
                val kanhiyaRatingBar = target as KanhiyaRatingBar
                val motionEvent = event!!
                // The bar's own listener sees every event, even on an indicator bar, which then
                // just consumes it.
                val touchListener = kanhiyaRatingBar.onTouchEventListener
                touchListener?.invoke(motionEvent)
                if (!kanhiyaRatingBar.isIndicator) {
                    var value2 = 0.0f
                    val value = motionEvent.x.toInt().toFloat()
                    if (value in 0.0f..kanhiyaRatingBar.getWidth().toFloat()) {
                        // One star slot: star size plus a margin on each side.
                        val num = ((kanhiyaRatingBar.starSize + kanhiyaRatingBar.margin!! * 2).toFloat())
                        // Touches within a quarter slot of the left edge give 0.
                        if (value >= num * 0.25f) {
                            // A non-positive step becomes 0.1 and is stored on the bar.
                            if (kanhiyaRatingBar.stepSize <= 0.0f) kanhiyaRatingBar.stepSize = 0.1f
                            val step = kanhiyaRatingBar.stepSize
                            // This equals value/num, the position in stars, rounded down to a
                            // multiple of step: starSize 40 and margin 5 give num 50, so x 130
                            // gives 2.6, and step 0.5 gives 2.5.
                            val fmod = (value - num) / num + 1
                            val remainder = fmod % step
                            value2 = fmod - remainder
                            // roundUp adds one step for any positive remainder, turning that 2.5
                            // into 3.0.
                            if (kanhiyaRatingBar.roundUp)
                                value2 += Math.signum(remainder) * step
                        }
                    }
                    // Touches left of the bar clamp to 0, and touches right of it to numStars.
                    if (value < 0.0f) value2 = 0.0f
                    if (value > kanhiyaRatingBar.getWidth().toFloat()) value2 = kanhiyaRatingBar.numStars.toFloat()
                    kanhiyaRatingBar.updateRating(value2, true)
                }
                return true
            }
        }
    }
}
