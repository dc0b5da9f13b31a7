package app.features2;

/**
 * The SDK core's "sdkReset" event, one instance told to every listener.
 */
public final class SdkResetEvent extends CoreEvent {
    public static final SdkResetEvent INSTANCE = new SdkResetEvent();

    private SdkResetEvent() {
        super("sdkReset", null);
    }
}
