package reporting

/**
 * Uploads the reports still waiting in its config's source, each through the config's sender.
 */
class ReportUploader(@JvmField val config: Config) {

    /** Where the waiting reports come from ([storage.PendingStore]) and what sends one. */
    class Config(@JvmField val source: Any?, @JvmField val sender: (Any?) -> Unit)

    /** Sends every report the source still holds. */
    fun uploadPending() {
        (config.source as storage.PendingStore).pending().forEach { config.sender(it) }
    }
}
