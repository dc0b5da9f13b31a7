package app.tracing;

/**
 * Where the trace handler is registered once the tracing feature built it; null until then.
 */
public final class TraceHandlerLocator {
    private static volatile Object traceHandler;

    private TraceHandlerLocator() {
    }

    public static Object getTraceHandler() {
        return traceHandler;
    }

    public static void setTraceHandler(Object handler) {
        traceHandler = handler;
    }
}
