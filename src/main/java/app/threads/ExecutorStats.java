package app.threads;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MonitoredExecutor's timing: when each task was handed over (keyed by its hashCode), how many are
 * in flight, and a warning for a task that waited in the queue, or took from hand-over to its end,
 * longer than the threshold for that point. A threshold of 0 or less checks nothing.
 */
public final class ExecutorStats {
    public final long dequeueThreshold;
    public final long completionThreshold;
    public final Map<String, Long> timestamps = new ConcurrentHashMap<>();
    public volatile int count;

    public ExecutorStats(long dequeueThreshold, long completionThreshold) {
        this.dequeueThreshold = dequeueThreshold;
        this.completionThreshold = completionThreshold;
    }

    /** The time since the task's hand-over, or -1 when its hand-over was not recorded. */
    public long record(String key, long now, TaskEvent event) {
        Long submittedAt = timestamps.get(key);
        if (submittedAt == null) {
            return -1;
        }
        long elapsed = now - submittedAt;
        long threshold = event == TaskEvent.DEQUEUED ? dequeueThreshold : completionThreshold;
        if (threshold > 0 && elapsed > threshold) {
            Log.w("IBG-Core", "Task " + key + (event == TaskEvent.DEQUEUED ? " waited " : " took ") + elapsed
                    + " ms, over the " + threshold + " ms threshold (" + count + " in flight)");
        }
        return elapsed;
    }
}
