package app.functional;

import androidx.core.view.GestureDetectorCompat;

import app.feedback2.TouchGestureHandler;
import app.gesture.GestureHandler;

/**
 * Work posted for a touch handler, by kind. Kind 26 attaches a touch gesture handler on the main
 * thread: its gesture listener and detector are made and it turns active. Without a context it
 * stays detached.
 */
public final class TaskWrapper implements Runnable {
    public final Object target;
    public final int kind;

    public TaskWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 26) {
            throw new IllegalArgumentException("Unknown task kind " + kind);
        }
        TouchGestureHandler handler = (TouchGestureHandler) target;
        // The handler's lock is the one onTouch and release take.
        synchronized (handler) {
            if (handler.context == null) {
                return;
            }
            handler.callback = new GestureHandler(handler, 3);
            handler.gestureDetector = new GestureDetectorCompat(handler.context, handler.callback);
            handler.active = true;
        }
    }
}
