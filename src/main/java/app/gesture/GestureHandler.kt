/*
 * Routes every GestureDetector callback by the integer id to behaviour for the object held in
 * target, casting target to the type that id expects, so an id paired with the wrong target type
 * throws ClassCastException when that gesture arrives. Ids 5 and 6 turn a quick horizontal fling
 * into a slide-and-fade of an in-app fragment's view, which is reached by reflection. Id 9 maps
 * flings and confirmed taps onto a LifecycleListener. Ids 2 and 3 act on a leftward fling after
 * scrolling was flagged, ids 4 and 8 handle double taps, and ids 0, 1 and 7 react to long presses,
 * scrolls or taps.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import app.anim.RecordAnimationListener
import app.annotation.CountedShape
import app.context.ContextProvider
import app.device.DeviceInfoUtils
import app.feedback2.ScrollTouchHandler
import app.feedback2.TouchGestureHandler
import app.invocation.AstroTabBinding
import app.launch.ChannelDatabase
import app.lifecycle3.LifecycleListener
import app.session6.SessionStore
import app.threads.ExecutorHandle
import android.view.View
import com.clevertap.android.sdk.inapp.CTInAppBaseFragment
import com.clevertap.android.sdk.inapp.CTInAppBasePartialHtmlFragment
import com.clevertap.android.sdk.inapp.CTInAppBasePartialNativeFragment
import com.instabug.chat.annotation.AnnotationView
import com.instabug.chat.annotation.ShapeState
import com.instabug.featuresrequest.ui.custom.IbFrRippleView
import com.instabug.library.view.ScaleImageView
import com.zerobranch.layout.SwipeLayout
import java.util.concurrent.atomic.AtomicReference

// One listener class serves several owners; id selects the owner type and its behaviour.
internal class GestureHandler(
    @JvmField val target: Any,
    private val id: Int,
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Slides the view sideways by r(50) while fading it out over 300 ms; next=true moves right,
     * false moves left. Fill-after keeps the last shifted, faded frame after the animation ends.
     * Id 5 casts the target to i_2 with listener code 1, and every other id casts it to j_2 with
     * code 2.
     */
    // The in-app fragments keep getScaledPixels and their view package-private or private: read reflectively.
    private fun scaledPixels(fragment: Any, px: Int): Int = CTInAppBaseFragment::class.java.getDeclaredMethod("getScaledPixels", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(fragment, px) as Int

    /**
     * getDeclaredField finds only fields declared on owner itself, not inherited ones, so owner
     * must be the class that declares name; a missing field throws NoSuchFieldException and a
     * non-View value throws ClassCastException.
     */
    private fun fragmentView(fragment: Any, owner: Class<*>, name: String): View = owner.getDeclaredField(name).apply { isAccessible = true }.get(fragment) as View

    /**
     * Only id 5 reaches the HTML fragment and its webView; every other id, including 6 from
     * onFling, takes the else branch, which expects a native fragment and animates its inAppView.
     */
    internal fun animateSlide(next: Boolean) {
        val anim = AnimationSet(true)
        when (this.id) {
            5 -> {
                val inApp = this.target as CTInAppBasePartialHtmlFragment
                // The x offset comes from passing 50 through the fragment's getScaledPixels, and
                // next only changes its sign; y stays 0, so the view moves purely sideways.
                anim.addAnimation(if (next) TranslateAnimation(0.0f, scaledPixels(inApp, 50).toFloat(), 0.0f, 0.0f) else TranslateAnimation(0.0f, -scaledPixels(inApp, 50).toFloat(), 0.0f, 0.0f))
                anim.addAnimation(AlphaAnimation(1.0f, 0.0f))
                anim.setDuration(300)
                anim.setFillAfter(true)
                anim.setFillEnabled(true)
                anim.setAnimationListener(RecordAnimationListener(this, 1))
                fragmentView(inApp, CTInAppBasePartialHtmlFragment::class.java, "webView").startAnimation(anim)
            }
            else -> {
                val inApp = this.target as CTInAppBasePartialNativeFragment
                anim.addAnimation(if (next) TranslateAnimation(0.0f, scaledPixels(inApp, 50).toFloat(), 0.0f, 0.0f) else TranslateAnimation(0.0f, -scaledPixels(inApp, 50).toFloat(), 0.0f, 0.0f))
                anim.addAnimation(AlphaAnimation(1.0f, 0.0f))
                anim.setDuration(300)
                anim.setFillAfter(true)
                anim.setFillEnabled(true)
                anim.setAnimationListener(RecordAnimationListener(this, 2))
                fragmentView(inApp, CTInAppBasePartialNativeFragment::class.java, "inAppView").startAnimation(anim)
            }
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (this.id) {
            4 -> {
                // e.x and e.y are relative to the view and are truncated toward zero by toInt.
                val rawX = e.x.toInt()
                val rawY = e.y.toInt()
                val image = this.target as ScaleImageView
                // c gets j / scale only when scale exceeds j by more than 0.1, otherwise b /
                // scale: scale 2.0 with j 1.0 gives a gap of 1.0 and passes 0.5, while scale 1.05
                // with j 1.0 gives 0.05 and falls back to the b ratio.
                if ((image.j != image.scale) && ((image.scale - image.j) > 0.1f)) {
                    image.c((image.j / image.scale).toFloat(), rawX, rawY)
                } else {
                    image.c((image.b / image.scale).toFloat(), rawX, rawY)
                }
                image.a()
            }
            // Id 8: with a selection G and a non-null w, push G onto history and apply a ShapeState built
            // from its state with visible set to false. A CountedShape also lowers F by one and calls
            // i(). Then clear G. True is returned even when nothing was selected, so the double
            // tap is always consumed.
            8 -> {
                val undo = (this.target as AnnotationView).w
                val current = AnnotationView.G
                if ((current != null) && (undo != null)) {
                    val latest = AnnotationView.G
                    if (latest != null) {
                        undo.history.push(latest)
                    }
                    val state = ShapeState(current.state)
                    state.visible = false
                    current.updateState(state)
                    val drawable = current.drawable
                    if (drawable is CountedShape) {
                        val view = this.target
                        (view as AnnotationView).F = (view.F - 1)
                        view.i()
                    }
                    AnnotationView.G = null
                    (this.target as AnnotationView).l()
                    (this.target as AnnotationView).invalidate()
                }
                return true
            }
        }
        // Every id except 8 ends here, id 4 included after its own work, and gets the base class
        // result, false.
        return super.onDoubleTap(e)
    }

    /**
     * Returning true for the down event makes the detector's onTouchEvent return true, which a
     * touch listener can pass on so the view keeps receiving the rest of the gesture that onFling
     * needs.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return when (this.id) {
            6 -> true
            9 -> true
            else -> super.onDown(e)
        }
    }

    public constructor(target: LifecycleListener) : this(target, 9)

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (this.id) {
            0 -> {
                // The cast only checks the target type; id 0 never consumes a fling.
                val listener = this.target as AstroProfileActionListener
                return false
            }
            2 -> {
                val s = this.target as ScrollTouchHandler
                // Matches a leftward fling whose horizontal travel is at least its vertical travel
                // while scrolling is set: start x 500, end x 200 and a y change of 100 give 300 >=
                // 100 and pass. A null e1 skips the match.
                if ((e1 != null) && ((e1.x > e2.x) && ((e1.x - e2.x) >= Math.abs((e1.y - e2.y)))) && s.scrolling) {
                    SessionStore.logDebug("IBG-Core", "Three fingers swiped left, invoking SDK")
                    (AstroTabBinding.current().invokerReference as AtomicReference<Any?>?)?.set(s)
                    s.callback.onInvoke(null)
                }
                // Scrolling is cleared after every fling, matched or not, so each later match
                // needs the flag set again.
                s.scrolling = false
                return false
            }
            3 -> {
                val q = this.target as TouchGestureHandler
                // Same leftward test as id 2; a match submits ChannelDatabase(this, 26) to
                // ExecutorHandle.
                if ((e1 != null) && (e2 != null) && ((e1.x > e2.x) && ((e1.x - e2.x) >= Math.abs(e1.y - e2.y)) && q.scrolling)) {
                    ExecutorHandle.execute(ChannelDatabase(this, 26))
                }
                q.scrolling = false
                return false
            }
            5 -> {
                // Needs more than 120 px of horizontal travel and a speed above 200 px/s; neither
                // the velocity sign nor the vertical travel is checked. A start x of 400 and an
                // end x of 250 at velocityX -900 give 150 > 120 and slide left.
                if (((e1!!.x - e2.x) > 120.0f) && (Math.abs(velocityX) > 200.0f)) {
                    animateSlide(false)
                    return true
                } else if (((e2.x - e1!!.x) > 120.0f) && (Math.abs(velocityX) > 200.0f)) {
                    animateSlide(true)
                    return true
                }
                return false
            }
            6 -> {
                if (((e1!!.x - e2.x) > 120.0f) && (Math.abs(velocityX) > 200.0f)) {
                    animateSlide(false)
                    return true
                } else if (((e2.x - e1!!.x) > 120.0f) && (Math.abs(velocityX) > 200.0f)) {
                    animateSlide(true)
                    return true
                }
                return false
            }
            9 -> {
                val listener = this.target as LifecycleListener
                // Any exception in this branch, including the one thrown by e1!! when the start
                // event is null, leaves the fling unconsumed.
                try {
                    val dx = e2.x - e1!!.x
                    val dy = e2.y - e1!!.y
                    // Equal travel on both axes is treated as vertical.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (Math.abs(dx) > 300.0f && Math.abs(velocityX) > 800.0f) {
                            if (dx > 0) {
                                listener.onSwipeRight()
                            } else {
                                listener.onSwipeLeft()
                            }
                            return true
                        }
                    } else {
                        if (Math.abs(dy) > 300.0f && Math.abs(velocityY) > 800.0f) {
                            val context = ContextProvider.getContext()
                            // Vertical swipes need a second, stricter speed: 3000 px/s on a
                            // tablet, or 6000 on other devices or with no context. With dy 400 and
                            // velocityY 4000, a phone gets no callback but the fling is still
                            // consumed, while a tablet gets onSwipeDown.
                            val speedLimit = if (context != null) {
                                if (!DeviceInfoUtils.isTablet(context)) 6000f else 3000f
                            } else 6000f
                            if (dy > 0) {
                                if (Math.abs(velocityY) > speedLimit) {
                                    listener.onSwipeDown()
                                }
                            } else {
                                if (Math.abs(velocityY) > speedLimit) {
                                    listener.onSwipeUp()
                                }
                            }
                            return true
                        }
                    }
                } catch (e: Exception) {
                    return false
                }
                return false
            }
        }
        // Ids with no branch here, such as 1, 4, 7 and 8, get the base class result, false.
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        when (this.id) {
            0 -> {
                val owner = this.target as AstroProfileActionListener
                val listener = owner.longClickListener
                // The owner's long click listener is called with targetView only when one is set.
                if (listener != null) {
                    listener.onLongClick(owner.targetView)
                }
            }
            7 -> {
                super.onLongPress(e)
                val ripple = this.target as IbFrRippleView
                ripple.a(e)
                ripple.b(true)
            }
            else -> super.onLongPress(e)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return when (this.id) {
            1 -> {
                val s = this.target as SwipeLayout
                if (s.parent == null) {
                    return false
                }
                // Stops ancestors from intercepting the rest of this touch gesture so they cannot
                // take over the swipe; returning false still leaves the scroll unconsumed.
                s.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            else -> super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Id 7 consumes confirmed taps as well as tap-ups. Id 9 calls onSingleTap, which the
        // detector invokes only when no second tap follows, and then returns the base result,
        // false.
        return when (this.id) {
            7 -> true
            9 -> {
                (this.target as LifecycleListener).onSingleTap()
                super.onSingleTapConfirmed(e)
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when (this.id) {
            7 -> true
            else -> super.onSingleTapUp(e)
        }
    }
}
