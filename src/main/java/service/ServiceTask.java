package service;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A call queued on a {@link ServiceHost}; a failure is reported to its completion source, if it has one. */
public abstract class ServiceTask implements Runnable {
  public final TaskCompletionSource completionSource;

  protected ServiceTask(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception e) {
      if (completionSource != null) {
        completionSource.trySetException(e);
      }
    }
  }

  protected abstract void execute() throws Exception;
}
