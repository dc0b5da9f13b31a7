package continuation;

import com.google.android.gms.tasks.Task;

/** What runs once a task finishes, given that task; its result completes the next task. */
public interface TaskContinuation {
    Object then(Task<?> task) throws Exception;
}
