package app.features2;

/**
 * The SDK core's "appReset" event, one instance told to every listener.
 */
public final class AppResetEvent extends CoreEvent {
    public static final AppResetEvent INSTANCE = new AppResetEvent();

    private AppResetEvent() {
        super("appReset", null);
    }
}
