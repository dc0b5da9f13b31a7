package com.instabug.library.util;

/**
 * Coalesces repeated tasks of the bug-report SDK: a task runs (on the calling thread) only when the
 * interval has passed since the last one ran; those that come sooner are dropped.
 */
public class TaskDebouncer {

    private final long intervalMillis;
    private long lastRunAt = -1;

    public TaskDebouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void debounce(Runnable task) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (lastRunAt >= 0 && now - lastRunAt < intervalMillis) {
                return;
            }
            lastRunAt = now;
        }
        task.run();
    }
}
