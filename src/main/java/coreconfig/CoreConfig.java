package coreconfig;

/**
 * The SDK core's configuration. value is the role a new TaskHolder takes in TaskHolder.create()
 * (27, the action runner); count counts the action batches that were run.
 */
public final class CoreConfig {
    public static int count;
    private static final CoreConfig INSTANCE = new CoreConfig();

    public final int value = 27;

    public static CoreConfig getInstance() {
        return INSTANCE;
    }
}
