package sdkinit;

/** Runs the app-id start-up task of the social SDK once per process (initialized marks it done). */
public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    public static volatile boolean initialized;

    private SdkInitializer() {
    }
}
