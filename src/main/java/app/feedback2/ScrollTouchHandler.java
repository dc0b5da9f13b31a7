package app.feedback2;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import app.gesture.GestureHandler;
import app.threads.ExecutorHandle;

/**
 * Invokes the SDK when three fingers swipe left: moves with three or more pointers mark the touch
 * as scrolling, and the fling that follows (GestureHandler id 2) calls the callback.
 */
public final class ScrollTouchHandler implements TouchListener {
    /** Told when the gesture asks for the SDK; the uri is the screenshot to start with, if any. */
    public interface InvocationCallback {
        void onInvoke(Uri screenshotUri);
    }

    public final Context context;
    public InvocationCallback callback;
    public GestureDetectorCompat gestureDetector;
    public volatile boolean active = false;
    public boolean scrolling = false;

    public ScrollTouchHandler(Context context, InvocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onTouch(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        synchronized (this) {
            if (this.gestureDetector == null) {
                return;
            }
            // Move events reach the detector only with at least three pointers down.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
                if (motionEvent.getPointerCount() >= 3) {
                    this.scrolling = true;
                    this.gestureDetector.onTouchEvent(motionEvent);
                }
            } else {
                this.gestureDetector.onTouchEvent(motionEvent);
            }
        }
    }

    @Override
    public final synchronized void attach() {
        // The detector is made on the main thread, which it needs for its handler.
        ExecutorHandle.post(() -> {
            synchronized (ScrollTouchHandler.this) {
                if (callback == null) {
                    return;
                }
                gestureDetector = new GestureDetectorCompat(context, new GestureHandler(ScrollTouchHandler.this, 2));
                active = true;
            }
        });
    }

    @Override
    public final synchronized void release() {
        this.callback = null;
        this.gestureDetector = null;
        this.active = false;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }
}
