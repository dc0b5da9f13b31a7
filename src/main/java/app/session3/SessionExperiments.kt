package app.session3

internal data class SessionExperiments(val sessionSerial: Long, val experiments: List<Any>, val droppedCount: Int) {
    /**
     * The text uses the "IBGSessionExperiments" label, not the class name.
     */
    override fun toString(): String = "IBGSessionExperiments(sessionSerial=$sessionSerial, experiments=$experiments, droppedCount=$droppedCount)"
}
