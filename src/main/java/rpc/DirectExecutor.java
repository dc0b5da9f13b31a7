package rpc;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
