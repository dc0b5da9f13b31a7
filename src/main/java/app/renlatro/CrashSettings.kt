package app.renlatro

/**
 * Crash-report settings: which device-state keys a report carries (empty means all).
 */
class CrashSettings {
    @JvmField
    var stateKeys: List<String> = emptyList()
}
