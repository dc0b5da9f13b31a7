package runners;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public enum SharedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
