package app.di;

/**
 * Where the web-view trace source is registered once the performance feature built it; null until
 * then.
 */
public final class ServiceLayerBuilder {
    private static volatile Object webViewTraceSource;

    private ServiceLayerBuilder() {
    }

    public static Object getWebViewTraceSource() {
        return webViewTraceSource;
    }

    public static void setWebViewTraceSource(Object source) {
        webViewTraceSource = source;
    }
}
