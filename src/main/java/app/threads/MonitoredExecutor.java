/*
 * Single-thread pool that tracks its tasks in ExecutorStats. execute stamps a submit time keyed by
 * the runnable's hash code and raises a counter. beforeExecute records a DEQUEUED event, and
 * afterExecute records COMPLETED, lowers the counter and drops the timestamp. runAndGet brackets a
 * synchronous task the same way. The stats' two thresholds are read from the preference store at
 * construction and fall back to 0 when no Compressor instance exists.
 */
package app.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.di3.PreferenceFactory;
import ibgcore.FeaturesManager;
import app.channel.sync.PreferencesStore;
import app.holder.Compressor;
import transport.RunnableWrapper;
import app.tasks.ReturnableTask;

public final class MonitoredExecutor extends NamedThreadPoolExecutor {
    /**
     * All four overrides share this object; count changes happen under its monitor, while
     * timestamps is updated without that lock.
     */
    public final ExecutorStats stats;

    public MonitoredExecutor() {
        super("monitored-single-executor", 15, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("monitored-single-executor"));
        long dequeueThreshold;
        long completionThreshold;
        FeaturesManager instance = FeaturesManager.getInstance();
        Compressor c = Compressor.getInstance();
        // Each threshold looks up the Compressor instance separately, and each defaults to 0 when
        // none is found.
        if (c != null) {
            PreferencesStore prefs = c.preferences;
            dequeueThreshold = prefs.getLong("ib_dequeue_threshold", 0);
        } else {
            dequeueThreshold = 0;
        }
        Compressor other = Compressor.getInstance();
        if (other != null) {
            PreferencesStore preferences = other.preferences;
            completionThreshold = preferences.getLong("ib_completion_threshold", 0);
        } else {
            completionThreshold = 0;
        }
        this.stats = new ExecutorStats(dequeueThreshold, completionThreshold);
    }

    @Override
    public final Object runAndGet(ReturnableTask task) {
        // Keys are decimal hash codes, so two tasks with equal hash codes share one timestamp
        // entry.
        String key = String.valueOf(task.hashCode());
        ExecutorStats stats = this.stats;
        if (key != null) {
            stats.timestamps.put(key, System.currentTimeMillis());
            // count rises on each submit; submit also passes through execute, so this rise is undone on return.
            synchronized (stats) { stats.count++; }
        }
        try {
            return super.runAndGet(task);
        } finally {
            if (key != null) {
                stats.timestamps.remove(key);
                synchronized (stats) { stats.count--; }
            }
        }
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable t) {
        super.afterExecute(runnable, t);
        // A null runnable becomes key "0" here, matching execute.
        String key = String.valueOf(runnable != null ? runnable.hashCode() : 0);
        ExecutorStats stats = this.stats;
        if (key != null) {
            stats.record(key, System.currentTimeMillis(), TaskEvent.COMPLETED);
            synchronized (stats) { stats.count--; }
            stats.timestamps.remove(key);
        }
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        // Unlike execute and afterExecute, a null runnable here yields a null key and no DEQUEUED
        // record.
        String key = runnable != null ? Integer.valueOf(runnable.hashCode()).toString() : null;
        ExecutorStats stats = this.stats;
        if (key != null) {
            stats.record(key, System.currentTimeMillis(), TaskEvent.DEQUEUED);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        String key = String.valueOf(runnable != null ? runnable.hashCode() : 0);
        ExecutorStats stats = this.stats;
        if (key != null) {
            stats.timestamps.put(key, System.currentTimeMillis());
            synchronized (stats) { stats.count++; }
        }
        // The pool receives the mode-2 wrapper rather than the caller's runnable.
        super.execute(new RunnableWrapper(2, runnable));
    }
}
