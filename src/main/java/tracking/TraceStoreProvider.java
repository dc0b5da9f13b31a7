package tracking;

/**
 * Gives the UI loading trace store (an app.screen2.UiLoadingTraceStore), or null while there is none.
 */
public interface TraceStoreProvider {
    Object getStore();
}
