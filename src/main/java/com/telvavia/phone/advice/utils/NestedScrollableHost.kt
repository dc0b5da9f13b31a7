/*
 * FrameLayout that lets its first child scroll inside an enclosing ViewPager2 by toggling
 * requestDisallowInterceptTouchEvent on its parent. On ACTION_DOWN it records the touch point and
 * blocks interception. On ACTION_MOVE past the touch slop, it keeps blocking only while the move
 * runs along the pager's axis and the child can still scroll that way; otherwise the parents may
 * take over. It does nothing without a ViewPager2 ancestor or when the child cannot scroll along
 * the pager's axis.
 */
package com.telvavia.phone.advice.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Position of the last ACTION_DOWN; each ACTION_MOVE delta is measured from it, not from the
     * previous move.
     */
    var lastTouchX: Float = 0.toFloat()
    var lastTouchY: Float = 0.toFloat()
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View?
        get() {
            return if (getChildCount() > 0) getChildAt(0) else null
        }

    /**
     * Walks up the parent chain to the nearest ViewPager2 and is recomputed on each touch event;
     * it is null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var view: View? = parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val viewPager: ViewPager2? = parentViewPager
        if (viewPager != null) {
            val orientation = viewPager.orientation
            // Only act when the child can scroll along the pager's axis
            if (canScrollInDirection(-1.0F, orientation) || canScrollInDirection(1.0F, orientation)) {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    lastTouchX = e.x
                    lastTouchY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (e.action == MotionEvent.ACTION_MOVE) {
                    val dx: Float = e.x - lastTouchX
                    val dy: Float = e.y - lastTouchY
                    val isVpHorizontal: Boolean = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // Movement along the pager's axis counts half
                    val scaledDx: Float = abs(dx) * if (isVpHorizontal) 0.5F else 1.0F
                    val scaledDy: Float = abs(dy) * if (isVpHorizontal) 1.0F else 0.5F
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular to the pager, let the parents intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (canScrollInDirection(if (isVpHorizontal) dx else dy, orientation)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    fun canScrollInDirection(delta: Float, orientation: Int): Boolean {
        // A positive delta (finger moving right or down) asks whether the child can scroll toward
        // its start, which is direction -1.
        val direction: Int = -sign(delta).toInt()
        // 0 and 1 are ViewPager2's horizontal and vertical orientations; any other value throws,
        // and a missing child answers false.
        return if (orientation == 0) {
            child?.canScrollHorizontally(direction) ?: false
        } else {
            if (orientation != 1) {
                throw IllegalArgumentException()
            }
            child?.canScrollVertically(direction) ?: false
        }
    }
}
