package app.background;

/**
 * A store whose work runs in batches: pendingTask is the run scheduled for it (cleared when that run
 * starts, so the next change schedules a new one), and mainThreadSplitBatchesPool the run itself.
 */
public abstract class ResettableStore {
    public Object pendingTask;

    public abstract void mainThreadSplitBatchesPool();
}
