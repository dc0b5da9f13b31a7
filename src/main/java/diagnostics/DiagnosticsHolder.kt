package diagnostics

/**
 * Holds the diagnostics module's parts once it is set up: what takes a fetched diagnostics
 * configuration in, and what reports diagnostic events.
 */
object DiagnosticsHolder {
    /** Takes the diagnostics part of a fetched features response. */
    fun interface ConfigurationSyncer {
        fun sync(config: Any?)
    }

    /** Reports one diagnostic event. */
    fun interface Reporter {
        fun report(event: Any?)
    }

    @JvmStatic
    lateinit var configurationSyncer: ConfigurationSyncer

    @JvmStatic
    lateinit var reporter: Reporter
}
