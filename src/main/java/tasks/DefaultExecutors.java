package tasks;

import app.tasks2.PhoneAuthExecutor;

/** The executors task listeners run on by default. */
public final class DefaultExecutors {

    /** Posts to the main thread. */
    public static final PhoneAuthExecutor mainExecutor = new PhoneAuthExecutor();

    private DefaultExecutors() {
    }
}
