package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task that runs a block of code. An exception thrown by it is reported to the optional
 * {@link TaskCompletionSource}.
 */
public abstract class CallbackTask implements Runnable {
  public final TaskCompletionSource completionSource;

  /** Creates a task without a {@link TaskCompletionSource}. */
  public CallbackTask() {
    this.completionSource = null;
  }

  /** Creates a task that reports failures to the given {@link TaskCompletionSource}. */
  public CallbackTask(TaskCompletionSource callback) {
    this.completionSource = callback;
  }

  @Override
  public final void run() {
    // Only Exception is caught, so Errors propagate; with no completion source a failure is
    // dropped.
    try {
      execute();
    } catch (Exception exception) {
      if (completionSource != null) {
        completionSource.setException(exception);
      }
    }
  }

  /**
   * Runs the block of code of the task. An exception thrown here is passed to the completion
   * source, if there is one.
   */
  public abstract void execute();
}
