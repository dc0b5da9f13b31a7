package com.telvavia.phone.advice.baseCode.bindingExt

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * This is shared by every view that uses setOnClickListenerNoRepeat, so a click on one view also
 * blocks clicks on other views within the interval.
 */
var lastClickTime = 0L

fun Any?.notNull(notNullAction: (Any) -> Unit, nullAction1: () -> Unit) {
    if (this != null)
        notNullAction(this)
    else
        nullAction1()
}

fun View.setOnClickListenerNoRepeat(interval: Long = 500L, onClick: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // The first click always passes. With interval 500, clicks at t, t+300 and t+600 give one
        // drop at t+300, which does not reset the timer, so t+600 runs.
        if (lastClickTime != 0L && (currentTime - lastClickTime) < interval) return@setOnClickListener
        lastClickTime = currentTime
        onClick.invoke(it)
    }
}

fun AppCompatTextView.getString(): String {
    return this.text.toString()
}

fun AppCompatEditText.getString(): String {
    return this.text.toString()
}

fun DialogFragment.showIf(
    fragmentManager: FragmentManager,
    tag: String?
) {
    // Showing or committing after the state is saved would throw IllegalStateException, so the
    // dialog is skipped instead.
    if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
        return
    }
    fragmentManager.findFragmentByTag(tag).let { fragment ->
        if (fragment != null) {
            // An existing fragment under the same tag is removed so this dialog is not stacked on
            // it.
            fragmentManager.beginTransaction().also {
                it.remove(fragment)
            }.commit()
        }

        try {
            // Calling show() on an added fragment throws. Other exceptions here are only logged,
            // never rethrown.
            if (!this.isAdded) {
                show(fragmentManager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@Deprecated("As Advice Provider is already luxury and card lib is being used in extensions")
fun View.toBitmap(scale: Float = 1f, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
    if (this is ImageView) {
        // The drawable's bitmap is returned as is, ignoring scale and config.
        if (drawable is BitmapDrawable) return (drawable as BitmapDrawable).bitmap
    }
    clearFocus()
    // For example, a 200x100 view at scale 0.5 gives a 100x50 bitmap, with one retry on
    // OutOfMemoryError.
    return createBitmapSafely(
        (width * scale).toInt(),
        (height * scale).toInt(),
        config,
        1
    )?.also { bitmap ->
        Canvas().apply {
            setBitmap(bitmap)
            save()
            // White fills transparent areas before the view is drawn at the given scale.
            // Afterwards the canvas is restored and detached from the bitmap.
            drawColor(Color.WHITE)
            scale(scale, scale)
            draw(this)
            restore()
            setBitmap(null)
        }
    }
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}


// Retries after a garbage collection while retryCount allows it
fun createBitmapSafely(
    width: Int,
    height: Int,
    config: Bitmap.Config,
    retryCount: Int
): Bitmap? {
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        // A retryCount of 1 allows at most two attempts, and null comes back when both fail.
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}

/**
 * Dispatches down, move and up events to this ViewGroup, starting 1px inside the target's top-left
 * corner.
 */
private fun ViewGroup.performSwipe(
    targetView: View,
    distanceX: Float, distanceY: Float
) {
    // How long does the swipe last
    val duration = 20

    // Calculate directly the ViewGroup's absolute coordinates on screen
    val locationOfViewGroup = IntArray(2) { 0 }
    this.getLocationInWindow(locationOfViewGroup)

    // Calculate normal x y for the targetView
    val locationOfTarget = IntArray(2) { 0 }
    targetView.getLocationInWindow(locationOfTarget)

    // Apply the additional x y for the swipe start point
    val x = locationOfTarget[0] + 1f
    val y = locationOfTarget[1] + 1f

    // Start point relative to the ViewGroup
    val distanceToX = locationOfTarget[0] - locationOfViewGroup[0] + 1f
    val distanceToY = locationOfTarget[1] - locationOfViewGroup[1] + 1f

    // Create a touch down event
    val downTime = SystemClock.uptimeMillis()
    var time = SystemClock.uptimeMillis()

    var motionEvent = MotionEvent.obtain(downTime, time, MotionEvent.ACTION_DOWN, x, y, 0)
    motionEvent.setLocation(
        distanceToX,
        distanceToY
    )
    motionEvent.source = InputDevice.SOURCE_TOUCHSCREEN
    this.dispatchTouchEvent(motionEvent)

    // Create series of move events that lasts same time as duration
    var i = 0
    // The range is inclusive, giving 21 move events 1 ms apart in event time. With distanceY 400,
    // step 5 is offset by 100.
    while (i in 0..duration) {
        val offsetX = distanceX * i / duration
        val offsetY = distanceY * i / duration

        val motionEventNewX = x + offsetX
        val motionEventNewY = y + offsetY

        val distanceNewMotionEventToX = distanceToX + offsetX
        val distanceNewMotionEventToY = distanceToY + offsetY

        // Cancel the loop if location is about to be off screen
        if (motionEventNewX <= 10 || motionEventNewY <= 10) {
            break
        }

        time++
        motionEvent = MotionEvent.obtain(
            downTime, time, MotionEvent.ACTION_MOVE,
            motionEventNewX, motionEventNewY, 0
        )
        motionEvent.setLocation(
            distanceNewMotionEventToX,
            distanceNewMotionEventToY
        )
        motionEvent.source = InputDevice.SOURCE_TOUCHSCREEN
        this.dispatchTouchEvent(motionEvent)
        i++
    }

    // Create a touch up event
    val offsetX = distanceX * (i - 1).coerceAtLeast(0) / duration
    val offsetY = distanceY * (i - 1).coerceAtLeast(0) / duration
    motionEvent = MotionEvent.obtain(
        downTime, time + 1, MotionEvent.ACTION_UP,
        x + offsetX, y + offsetY, 0
    )
    motionEvent.setLocation(
        distanceToX + offsetX,
        distanceToY + offsetY
    )
    motionEvent.source = InputDevice.SOURCE_TOUCHSCREEN
    this.dispatchTouchEvent(motionEvent)
}

/**
 * Swipe to bottom of given  target view
 *
 * @param target the view you want to swipe
 */
fun ViewGroup.performSwipeToBottom(target: View) {
    performSwipe(
        target,
        0f,
        this.height * 0.5f
    )
}

/**
 * Swipe to top of given target view
 *
 * @param target the view you want to swipe
 */
fun ViewGroup.performSwipeToTop(target: View) {
    // The distance is half this ViewGroup's height, negative so the swipe moves upward.
    performSwipe(
        target,
        0f,
        this.height * -1f * 0.5f
    )
}

/**
 * Swipe to left of given target view
 *
 * @param target the view you want to swipe
 */
fun ViewGroup.performSwipeToLeft(target: View) {
    performSwipe(
        target,
        this.width * -1f * 0.5f,
        0f
    )
}

/**
 * Swipe to right of given target view
 *
 * @param target the view you want to swipe
 */
fun ViewGroup.performSwipeToRight(target: View) {
    performSwipe(
        target,
        this.width * 0.5f,
        0f
    )
}
