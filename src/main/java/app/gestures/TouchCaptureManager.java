package app.gestures;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.feedback2.TouchListener;

/**
 * The listeners that receive the screen's touches (at most a few, in slots).
 */
public final class TouchCaptureManager {
    public static final int SLOTS = 4;

    public final AtomicReferenceArray<TouchListener> touchListeners = new AtomicReferenceArray<>(SLOTS);

    /** Puts the listener in the first free slot; false when all are taken. */
    public boolean add(TouchListener listener) {
        for (int i = 0; i < SLOTS; i++) {
            if (touchListeners.compareAndSet(i, null, listener)) {
                listener.attach();
                return true;
            }
        }
        return false;
    }

    public void remove(TouchListener listener) {
        for (int i = 0; i < SLOTS; i++) {
            if (touchListeners.compareAndSet(i, listener, null)) {
                listener.release();
            }
        }
    }
}
