/*
 * Single-worker network executor that, on each submission, first checks the recorded worker
 * thread. If that thread is in a timed wait, it drops all queued work and interrupts the thread,
 * then enqueues the new task wrapped in a TaskRunnable.
 */
package app.threads;

import app.dispatch3.TaskRunnable;

public final class InterruptingExecutor extends NetworkExecutor {
    /**
     * This class only reads the worker; while it is null, no queue clearing or interrupt happens.
     */
    public Thread worker;

    @Override
    public final synchronized void execute(Runnable runnable) {
        Thread running = this.worker;
        // A null worker maps to a null state, which never equals TIMED_WAITING.
        if ((running != null ? running.getState() : null) == Thread.State.TIMED_WAITING) {
            getQueue().clear();
            Thread toInterrupt = this.worker;
            if (toInterrupt != null) {
                toInterrupt.interrupt();
            }
        }
        super.execute(new TaskRunnable(19, this, runnable));
    }

    public InterruptingExecutor(String name) {
        super(name);
    }
}
