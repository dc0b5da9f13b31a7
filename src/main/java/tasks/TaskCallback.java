package tasks;

/** Told when a task completes, or the error it failed with. */
public interface TaskCallback {
    void onComplete();

    void onError(Throwable error);
}
