package app.tasks;

/**
 * A screen-capture request: the activity to capture (target), the capture mode and the callback
 * that receives the bitmap.
 */
public final class TaskData {
    public final int mode;
    public final Object target;
    public final Object callback;

    public TaskData(int mode, Object target, Object callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }
}
