package app.tasks2;

/**
 * Holds a running task so that others can refer to it by key.
 */
public final class TaskHolder {

    public final Object task;

    public TaskHolder(Object task) {
        this.task = task;
    }
}
