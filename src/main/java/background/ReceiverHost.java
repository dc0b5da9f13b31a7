package background;

import android.content.BroadcastReceiver;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Work a broadcast receiver hands off its main thread: the jobs queued for it run one after another on
 * EXECUTOR, and a held PendingResult (from goAsync) is finished once the queue is empty.
 */
public class ReceiverHost {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Queue<Runnable> jobs = new ArrayDeque<>();
    private BroadcastReceiver.PendingResult pendingResult;

    public final synchronized void enqueue(Runnable job) {
        jobs.add(job);
    }

    public final synchronized void hold(BroadcastReceiver.PendingResult result) {
        this.pendingResult = result;
    }

    /** Runs the queued jobs; a failing job does not stop the ones after it. */
    public final void process() {
        while (true) {
            Runnable job;
            synchronized (this) {
                job = jobs.poll();
                if (job == null) {
                    if (pendingResult != null) {
                        pendingResult.finish();
                        pendingResult = null;
                    }
                    return;
                }
            }
            try {
                job.run();
            } catch (RuntimeException e) {
                android.util.Log.w("ReceiverHost", "Job failed", e);
            }
        }
    }
}
