package executors;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.task.CTExecutorFactory;
import com.clevertap.android.sdk.task.CTExecutors;
import com.clevertap.android.sdk.task.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors of one CleverTap account: the SDK's own I/O tasks, and one single thread for work
 * a caller waits on (blockingTask).
 */
public final class TaskManager {
    private static final Map<String, TaskManager> managers = new HashMap<>();

    private final CTExecutors executors;
    private final BlockingTask blockingTask;

    /** Work that a caller submits and then waits for, one piece at a time. */
    public static final class BlockingTask {
        public final String accountId;
        public final ExecutorService executor;

        BlockingTask(String accountId) {
            this.accountId = accountId;
            this.executor = Executors.newSingleThreadExecutor();
        }
    }

    private TaskManager(CleverTapInstanceConfig config) {
        this.executors = CTExecutorFactory.executors(config);
        this.blockingTask = new BlockingTask(config.getAccountId());
    }

    public static TaskManager forConfig(CleverTapInstanceConfig config) {
        synchronized (managers) {
            TaskManager manager = managers.get(config.getAccountId());
            if (manager == null) {
                manager = new TaskManager(config);
                managers.put(config.getAccountId(), manager);
            }
            return manager;
        }
    }

    public <T> Task<T> ioTask() {
        return executors.ioTask();
    }

    public BlockingTask blockingTask() {
        return blockingTask;
    }
}
