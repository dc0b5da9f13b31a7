package app.handlers;

import android.os.Handler;
import android.os.Looper;

import app.coroutines.Dispatcher;

/**
 * Runs tasks on the main thread; a task already on it needs no hand-over.
 */
public class MainLooperDispatcher extends Dispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isDispatchNeeded(Object context) {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(Object context, Runnable task) {
        handler.post(task);
    }
}
