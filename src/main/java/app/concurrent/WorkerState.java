package app.concurrent;

/**
 * Where a serial executor's worker stands: IDLE (none), QUEUING and QUEUED (handed to the
 * delegate), RUNNING (draining the queue).
 */
public enum WorkerState {
    IDLE, QUEUING, QUEUED, RUNNING
}
