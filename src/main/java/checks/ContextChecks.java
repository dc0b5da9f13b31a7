package checks;

/**
 * Checks on the values that the DI factories provide.
 */
public final class ContextChecks {

    private ContextChecks() {}

    /**
     * A provider may not answer null: the failure then names the binding, not a later caller.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static <T> T checkProvided(T value) {
        return checkNotNull(value);
    }

    // Public SDK calls run guarded, off the caller's thread
    public static void runChecked(String apiName, Runnable task) {
        apicheck.ApiGuard.runChecked(apiName, task);
    }

    // The same guard for a task that may throw: its failure is logged under the API's name
    public static void runSafely(String apiName, app.functional.FunctionalTask task) {
        runChecked(apiName, () -> {
            try {
                task.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
