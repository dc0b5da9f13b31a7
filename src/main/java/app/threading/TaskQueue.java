package app.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after the other on its own thread, in the order enqueued.
 */
public class TaskQueue {
    private final ExecutorService executor;

    public TaskQueue(String name) {
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
