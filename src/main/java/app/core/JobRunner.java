/*
 * Base for jobs that subclasses start. runIfStarted runs a task on the calling thread only while a
 * context exists, and runAsync queues the task on an executor chosen by its name.
 */
package app.core;

import android.content.Context;

import app.task.TaskRunnable;
import app.session6.SessionStore;
import app.threads.ExecutorHandle;

public abstract class JobRunner {
    public static void runIfStarted(String taskName, Runnable task) {
        Context context = InstabugFacade.getContext();
        if (context != null) {
            SessionStore.logVerbose("IBG-Core", taskName.concat(" Started"));
            task.run();
        } else {
            // With a null context the task is skipped and logged, and it is not retried.
            SessionStore.logDebug("IBG-Core", "Context was null while trying to start job: ".concat(taskName));
        }
    }

    public final void runAsync(String taskName, Runnable task) {
        ExecutorHandle.getNamedExecutor(taskName).execute(new TaskRunnable(this, taskName, task, 9));
    }

    public abstract void start();
}
