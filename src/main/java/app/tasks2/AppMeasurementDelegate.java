package app.tasks2;

import android.os.Bundle;
import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Registers measurement triggers one at a time on the worker thread: pending triggers, the retry delay
 * (doubling up to 32 s) and task, triggers dropped for good, and the log.
 */
public final class AppMeasurementDelegate {
    private static final String TAG = "FA";

    /** Writes at one log level with its values. */
    public static final class LevelLog {
        private final int priority;

        LevelLog(int priority) {
            this.priority = priority;
        }

        public void logWithValue(Object value, String message) {
            Log.println(priority, TAG, message + ": " + value);
        }

        public void logWithValues(Object first, String message, Object second) {
            Log.println(priority, TAG, message + ": " + first + ", " + second);
        }

        public void logFormatted(String message, Object first, Object second, Object third) {
            Log.println(priority, TAG, message + ": " + first + ", " + second + ", " + third);
        }
    }

    /** The delegate's log levels. */
    public static final class Logger {
        public final LevelLog error = new LevelLog(Log.ERROR);
        public final LevelLog warn = new LevelLog(Log.WARN);
        public final LevelLog debug = new LevelLog(Log.DEBUG);
    }

    /** Triggers dropped for good, by URI, kept across registrations. */
    public static final class Storage {
        private Bundle dropped = new Bundle();

        public Bundle loadDroppedTriggers() {
            return new Bundle(dropped);
        }

        public void saveDroppedTriggers(Bundle triggers) {
            dropped = new Bundle(triggers);
        }
    }

    public final Object components;
    private final Logger logger = new Logger();
    private final Storage storage = new Storage();
    private final Queue<Object> pending = new LinkedList<>();
    private volatile Thread workerThread;

    public boolean registrationInProgress;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public TriggerRetryTask retryTask;

    public AppMeasurementDelegate(Object components) {
        this.components = components;
    }

    public Logger log() {
        return logger;
    }

    public Storage storage() {
        return storage;
    }

    public Queue<Object> pendingTriggers() {
        return pending;
    }

    /** Binds the delegate to the thread its work must run on. */
    public void setWorkerThread(Thread thread) {
        workerThread = thread;
    }

    public void checkOnWorkerThread() {
        Thread worker = workerThread;
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Starts the next pending trigger's registration, if any. */
    public void processNextTrigger() {
        if (registrationInProgress) {
            return;
        }
        if (pending.poll() != null) {
            registrationInProgress = true;
        }
    }
}
