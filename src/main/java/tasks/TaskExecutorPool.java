package tasks;

import app.tasks2.PhoneAuthExecutor;

/**
 * The executors task listeners are called on: mainThread posts to the main looper.
 */
public final class TaskExecutorPool {
    public static final PhoneAuthExecutor mainThread = new PhoneAuthExecutor();

    private TaskExecutorPool() {
    }
}
