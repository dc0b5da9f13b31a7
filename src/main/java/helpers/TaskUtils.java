package helpers;

import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import linkify.TextLinkifier;

/** Small task and text helpers of the legacy screens. */
public final class TaskUtils {

    private TaskUtils() {
    }

    /** Runs callable on executor; the task ends with its answer or its exception. */
    public static <T> Task<T> register(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }

    /** Starts routing textView's link taps. */
    public static TextLinkifier wrap(TextView textView) {
        return TextLinkifier.with(textView);
    }
}
