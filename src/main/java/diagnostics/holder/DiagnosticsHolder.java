package diagnostics.holder;

/**
 * The diagnostics feature of this run (one instance): whether it records.
 */
public final class DiagnosticsHolder {
    private static final DiagnosticsHolder INSTANCE = new DiagnosticsHolder();

    public volatile boolean enabled = true;

    private DiagnosticsHolder() {
    }

    public static DiagnosticsHolder getInstance() {
        return INSTANCE;
    }
}
