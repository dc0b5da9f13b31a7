package com.telvavia.phone.advice.utils.audiorecorder.uikit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.GestureDetector
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.anim.RecordGestureListener
import app.audiorecorder.RecordConfig

/**
 * The chat's hold-to-record voice button. The mic (recordView) takes the touches (the chat screen
 * gives it TouchRouter kind 0): a press scales the mic's circle (animatedLayout) and starts a
 * recording into recordConfig, shown by the recording bar (constraintLayout) with its timer; a
 * release stops it, and one longer than recordMode seconds goes to the listener. A tap only shows
 * the "hold to record" hint (showPopup).
 */
class RecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The mic the user holds. */
    var recordView: View? = null

    /** The mic's circle, scaled while recording. */
    var animatedLayout: View? = null

    /** The recording bar: a red dot and the timer. */
    @JvmField
    var constraintLayout: View? = null

    @JvmField
    var timer: Chronometer? = null

    /** The recording in progress and whom to hand its file; set by setAudioRecordListener. */
    @JvmField
    var recordConfig: RecordConfig? = null

    /** A recording must run longer than this many seconds to be delivered. */
    @JvmField
    var recordMode: Int = 1

    /** The "hold to record" hint while it shows. */
    var popupWindow: PopupWindow? = null

    /** Sees every touch of the mic first; a tap shows the hint. */
    val detector: GestureDetector = GestureDetector(context, RecordGestureListener(this))

    private var beep = false

    init {
        val density = resources.displayMetrics.density
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.visibility = View.GONE
        val dot = View(context)
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        bar.addView(dot, LinearLayout.LayoutParams((10 * density).toInt(), (10 * density).toInt()))
        val chronometer = Chronometer(context)
        chronometer.setPadding((8 * density).toInt(), 0, (8 * density).toInt(), 0)
        bar.addView(chronometer)
        addView(bar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.START))

        val size = (44 * density).toInt()
        val circle = View(context)
        circle.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFE0E0E0"))
        }
        addView(circle, LayoutParams(size, size, Gravity.CENTER))
        val mic = ImageView(context)
        mic.setImageResource(android.R.drawable.ic_btn_speak_now)
        mic.scaleType = ImageView.ScaleType.CENTER_INSIDE
        addView(mic, LayoutParams(size, size, Gravity.CENTER))

        constraintLayout = bar
        timer = chronometer
        animatedLayout = circle
        recordView = mic
    }

    /** Whom to hand a finished recording (a ResultCallback2): its file path, or the error. */
    fun setAudioRecordListener(listener: Any?) {
        recordConfig = RecordConfig(context, listener)
    }

    fun setBeepEnabled(enabled: Boolean) {
        beep = enabled
    }

    fun getBeepEnabled(): Boolean = beep

    /**
     * Shows the "hold to record, release to send" hint above anchor; with autoDismiss it goes after
     * a second. A hint already showing is replaced.
     */
    fun showPopup(anchor: View, autoDismiss: Boolean) {
        popupWindow?.dismiss()
        val density = resources.displayMetrics.density
        val hint = TextView(context)
        hint.text = "Hold to record, release to send"
        hint.setTextColor(Color.WHITE)
        hint.setPadding((12 * density).toInt(), (8 * density).toInt(), (12 * density).toInt(), (8 * density).toInt())
        hint.background = GradientDrawable().apply {
            cornerRadius = 8 * density
            setColor(Color.parseColor("#DD000000"))
        }
        val popup = PopupWindow(hint, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false)
        popup.isOutsideTouchable = true
        popupWindow = popup
        if (anchor.windowToken != null) {
            popup.showAsDropDown(anchor, 0, -(anchor.height + (48 * density).toInt()))
        }
        if (autoDismiss) {
            postDelayed({ if (popupWindow === popup) popup.dismiss() }, 1000)
        }
    }

    /** Asks the hosting screen for the microphone (and any other permissions given). */
    fun requestPermissions(permissions: Array<String>) {
        var ctx: Context? = context
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        val activity = ctx as? Activity ?: return
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO) + permissions, REQUEST_RECORD_AUDIO)
    }

    companion object {
        const val REQUEST_RECORD_AUDIO = 8801
    }
}
