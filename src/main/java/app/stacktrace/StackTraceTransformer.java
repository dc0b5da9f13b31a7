package app.stacktrace;

/**
 * Transforms a stack trace before it is used further.
 */
public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] stackTrace);
}
