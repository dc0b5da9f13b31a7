package stats

/** Where a local cache stat was measured (written lowercased as measured_on). */
enum class MeasuredOn {
    CHANNEL_CHANGE_LOG_SYNC
}
