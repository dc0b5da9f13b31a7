package features

/** The kinds of the core's instrument reports, each switched as a feature. */
enum class ReportType {
    CrashReport,
    ErrorReport,
    AnrReport,
    CrashShield,
    ThreadCheck
}
