/*
 * Makes Task2 objects that are settled before any caller sees them: each method creates a fresh
 * Task2 and sets its result or its exception.
 */
package taskutil;

import tasks.Task2;

/**
 * Tasks that are finished when made.
 */
public final class TaskResults {

    private TaskResults() {
    }

    public static <T> Task2<T> forValue(T value) {
        Task2<T> task = new Task2<>();
        task.setResult(value);
        return task;
    }

    public static <T> Task2<T> completed(T value) {
        return forValue(value);
    }

    public static <T> Task2<T> forError(Exception e) {
        Task2<T> task = new Task2<>();
        task.setException(e);
        return task;
    }
}
