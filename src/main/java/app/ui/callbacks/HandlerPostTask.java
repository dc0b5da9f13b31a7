/*
 * Bridges a timer thread to a handler thread: when a timer fires this task, run posts the stored
 * runnable to the stored handler, so the runnable executes on that handler's looper thread.
 */
package app.ui.callbacks;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {

    public final Handler handler;
    public final Runnable runnable;
    public final int mode;

    public HandlerPostTask(
            final Handler handler,
            final Runnable runnable, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Every mode value, including any unlisted one, posts the same runnable.
        switch (mode) {
            case 0:
                handler.post(runnable);
                break;
            case 1:
                handler.post(runnable);
                break;
            case 2:
                handler.post(runnable);
                break;
            default:
                handler.post(runnable);
                break;
        }
    }
}
