package coreconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import threads.NamedThreadFactory;

/**
 * The SDK core's configuration. value is the core's ordered executor, which TaskHolder.create()
 * runs its actions on; count counts the action batches that were run.
 */
public final class CoreConfig {
    public static int count;
    private static final CoreConfig INSTANCE = new CoreConfig();

    public final Executor value = Executors.newSingleThreadExecutor(new NamedThreadFactory("ibg-core-actions", 1));

    public static CoreConfig getInstance() {
        return INSTANCE;
    }
}
