/*
 * Shows a transparent, slide-up dialog with a heading, a subheading and a playing Lottie
 * animation, and closes it by itself after four seconds. onCreate builds the view, starts the
 * animation and posts a delayed runnable on a main-thread handler. When it fires, the runnable
 * calls the companion's onTimeout, which dismisses the dialog, stops the animation and removes the
 * posted callback.
 */
package com.telvavia.phone.advice.productMall.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import com.telvavia.phone.advice.R
import app.binding.CouponDialogBinding

class MallAppliedCouponDialog(
    var mContext: Context,
    var heading: String,
    var subHeading: String

) : AlertDialog(mContext) {
    private var binding: CouponDialogBinding? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature is requested before super.onCreate, because Android only accepts
        // window features before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.apply {
            attributes.windowAnimations = R.style.CameraSlideUpAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Reassigning the window's own attributes applies the animation change made above to
            // the window.
            attributes = attributes
        }
        val inflate = layoutInflater.inflate(R.layout.coupon_dialog, null, false)

        binding = CouponDialogBinding.bind(inflate)
        handler = Handler(Looper.getMainLooper())
        binding?.apply {
            setContentView(root)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            lottieAnimationView.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
        }

        binding?.textView2?.setText(heading)
        binding?.textView3?.setText(subHeading)

        // Closes the dialog after the delay and stops the animation
        runnable = Runnable {
            onTimeout(this@MallAppliedCouponDialog)
        }
        // The delay is 4000 ms, and the callback runs on the main looper, so onTimeout touches the
        // views on the UI thread.
        runnable?.let { handler?.postDelayed(it, 4000) }
    }

    companion object {
        // The delayed close (also the runnable dispatcher's entry point)
        @JvmStatic
        fun onTimeout(owner: MallAppliedCouponDialog): Unit = with(owner) {
            dismiss()
            // Cleanup runs only if onCreate created the runnable; removing it cancels a post that
            // is still pending, for example when onTimeout is called directly.
            runnable?.let {
                binding?.apply {
                    lottieAnimationView.visibility = View.GONE
                    lottieAnimationView.cancelAnimation()
                }
                handler?.removeCallbacks(it)
            }
        }
    }
}
