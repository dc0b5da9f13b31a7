/*
 * Stages recorded in ExecutorStats: DEQUEUED when a worker picks up a task, COMPLETED after the
 * task runs.
 */
package app.threads;

public enum TaskEvent {
    DEQUEUED,
    COMPLETED
}
