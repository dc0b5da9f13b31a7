package app.reporting

/**
 * Where a screen's UI trace goes once it ends (the APM UI-trace handler); held by the trace's
 * analytics dependencies.
 */
interface Reporter
