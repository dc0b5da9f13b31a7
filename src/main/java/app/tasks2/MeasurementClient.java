package app.tasks2;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The measurement client's side of the service connection: the bound service, the work waiting for
 * it (run in order once it is bound), when a connect attempt started and when the service was last
 * used, and the client's log.
 */
public class MeasurementClient {
    public AppMeasurementService service;
    /** When the pending connect attempt started (elapsed millis); 0 when none is pending. */
    public long connectStartedMillis;
    public long lastServiceUseMillis;

    private final Queue<Runnable> queue = new ArrayDeque<>();
    private final Logs logs = new Logs();

    public boolean isServiceBound() {
        return service != null;
    }

    public Logs getLogger() {
        return logs;
    }

    /** The work runs now when the service is bound, else once it is. */
    public synchronized void submit(Runnable work) {
        if (isServiceBound()) {
            work.run();
        } else {
            queue.add(work);
        }
    }

    /** The connect attempt ended: nothing is pending any more. */
    public void clearPending() {
        connectStartedMillis = 0;
    }

    /** Marks the service used now (an idle service is let go later). */
    public void flushPending() {
        lastServiceUseMillis = SystemClock.elapsedRealtime();
    }

    /** Runs the work that waited for the service, in order. */
    public synchronized void drainQueue() {
        Runnable work;
        while ((work = queue.poll()) != null) {
            work.run();
        }
    }

    /** The client's log levels. */
    public static final class Logs {
        public final Level info = new Level(Log.INFO);
        public final Level debug = new Level(Log.DEBUG);
    }

    /** Writes at one log level under the measurement tag. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
