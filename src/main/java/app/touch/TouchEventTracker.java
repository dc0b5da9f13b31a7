/*
 * Counts touch-downs passed to onTouch while attached; release stops the counting without clearing
 * the total, and onTouch and getTouchCount both hold the instance lock.
 */
package app.touch;

import android.view.MotionEvent;

import app.feedback2.TouchListener;

/**
 * Counts the touches of the screen while attached (downs only), for the repro steps.
 */
public final class TouchEventTracker implements TouchListener {
    private volatile boolean active;
    private int touches;

    @Override
    public synchronized void onTouch(Object motionEvent) {
        // Anything that is not a MotionEvent is skipped, and so are moves and ups, so each tap or
        // drag counts once.
        if (active && motionEvent instanceof MotionEvent
                && ((MotionEvent) motionEvent).getActionMasked() == MotionEvent.ACTION_DOWN) {
            touches++;
        }
    }

    @Override
    public void attach() {
        active = true;
    }

    @Override
    public void release() {
        active = false;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public synchronized int getTouchCount() {
        return touches;
    }
}
