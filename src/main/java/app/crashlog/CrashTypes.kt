package app.crashlog

/** Kinds of the core's own error reports; the prefix names each report file. */
enum class CrashTypes(val prefix: String) {
    Unknown("unknown_log_"),
    Analysis("analysis_log_"),
    AnrReport("anr_log_"),
    CrashReport("crash_log_"),
    CrashShield("shield_log_"),
    ThreadCheck("thread_check_log_")
}
