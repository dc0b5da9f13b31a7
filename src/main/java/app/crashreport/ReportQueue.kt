package app.crashreport

/**
 * The crash reports' send queue over a datatransport [transport]; a forced flush sends what it
 * holds at the highest priority.
 */
class ReportQueue(@JvmField val transport: Any)
