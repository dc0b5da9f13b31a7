package app.experiments

/** The experiments the host app says its user is in, in the order they were added (no repeats). */
class ExperimentsProvider private constructor() {
    private val experiments = LinkedHashSet<String>()

    @Synchronized
    fun add(names: List<String>) {
        experiments.addAll(names)
    }

    @Synchronized
    fun remove(names: List<String>) {
        experiments.removeAll(names.toSet())
    }

    @Synchronized
    fun reset() = experiments.clear()

    @Synchronized
    fun list(): List<String> = ArrayList(experiments)

    companion object {
        private val INSTANCE = ExperimentsProvider()

        @JvmStatic
        fun getInstance(): ExperimentsProvider = INSTANCE

        /** The current experiments, or null when there are none. */
        @JvmStatic
        fun getExperiments(): List<String>? = INSTANCE.list().ifEmpty { null }
    }
}
