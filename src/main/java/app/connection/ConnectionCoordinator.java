package app.connection;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Runs the queued steps of a connection one at a time; callers hold lock while advancing. */
public final class ConnectionCoordinator {
    public final Lock lock = new ReentrantLock();
    public final Queue<Runnable> steps = new ArrayDeque<>();

    /** Runs the next queued step, if any. */
    public static void advance(ConnectionCoordinator coordinator) {
        Runnable next = coordinator.steps.poll();
        if (next != null) {
            next.run();
        }
    }
}
