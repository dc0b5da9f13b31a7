package app.experiments

/**
 * The experiments the app set, by key.
 */
class ExperimentsStore {
    private val experiments = LinkedHashSet<String>()

    @Synchronized
    fun add(key: String) {
        experiments.add(key)
    }

    @Synchronized
    fun remove(key: String) {
        experiments.remove(key)
    }

    @Synchronized
    fun getKeys(): List<String> = experiments.toList()

    // Experiments saved per APM session (the experiments step)
    private val sessionExperiments = HashMap<String, List<String>>()

    @Synchronized
    fun saveExperiments(sessionId: String, experiments: List<String>) {
        sessionExperiments[sessionId] = experiments.toList()
    }
}
