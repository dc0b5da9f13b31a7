/*
 * Feeds touch events to a gesture detector while one is set, and release() clears it. onTouch and
 * release() use the same instance lock, so a release cannot interleave with an event being
 * handled.
 */
package app.feedback2;

import android.content.Context;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import app.capture.ScreenshotListener;
import app.functional.TaskWrapper;
import app.gesture.GestureHandler;
import app.threads.ExecutorHandle;

public final class TouchGestureHandler implements TouchListener {
    public GestureHandler callback;
    public Context context;
    public GestureDetectorCompat gestureDetector;
    /**
     * Volatile so isActive() can read it without taking the instance lock.
     */
    public volatile boolean active = false;
    public boolean scrolling = false;
    public ScreenshotListener screenshotListener;

    @Override
    public final void onTouch(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        synchronized (this) {
            if (this.gestureDetector != null) {
                // Move events only reach the detector when at least two pointers are down.
                if ((motionEvent.getAction() & 255) == 2) {
                    if (motionEvent.getPointerCount() >= 2) {
                        // Action code 2 is a move; scrolling is set by a multi-pointer move and is
                        // not cleared here.
                        this.scrolling = true;
                        this.gestureDetector.onTouchEvent(motionEvent);
                    }
                } else {
                    this.gestureDetector.onTouchEvent(motionEvent);
                }
            }
        }
    }

    @Override
    public final synchronized void attach() {
        // Posts the setup work as a TaskWrapper instead of doing it inline.
        ExecutorHandle.post(new TaskWrapper(this, 26));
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
