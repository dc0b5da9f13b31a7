package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each command on one looper's thread (the main thread unless another looper is given), in
 * the order they were handed in.
 */
public class PhoneAuthExecutor implements Executor {
    private final Handler handler;

    public PhoneAuthExecutor() {
        this(Looper.getMainLooper());
    }

    public PhoneAuthExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
