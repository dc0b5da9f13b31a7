package state

/**
 * What a crash report carries besides the error: its metadata id and the extras the app attached,
 * as JSON text.
 */
class ReportState(
    @JvmField var id: String? = null,
    @JvmField var extrasJson: String? = null,
)
