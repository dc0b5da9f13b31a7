package app.experiments

/**
 * APM's experiments step for a session: the APM configuration ([configurationProvider], whose
 * preferences say whether experiments are on and how many a request takes), where they are kept
 * ([experimentsStore]), the session counters they are counted in and the logger.
 */
class ExperimentsHandler(
    @JvmField val configurationProvider: Any?,
    @JvmField val experimentsStore: ExperimentsStore,
    @JvmField val sessionCounters: Any,
    @JvmField val logger: Any?,
)
