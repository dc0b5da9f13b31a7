package app.diagnostics4

/**
 * Paired with dropWhile, this skips every frame before the first "IBGDiagnostics" one.
 */
object DiagnosticsFrameFilter : (StackTraceElement) -> Boolean {
    override fun invoke(element: StackTraceElement): Boolean {
        // True when the frame's class name does not contain "IBGDiagnostics"
        return !element.className.contains("IBGDiagnostics")
    }
}
