/*
 * A session serial, its experiments and the count of dropped ones.
 */
package app.session3

internal data class SessionExperiments(@JvmField val sessionSerial: Long, @JvmField val experiments: List<Any>, @JvmField val droppedCount: Int) {
    override fun toString(): String = "IBGSessionExperiments(sessionSerial=$sessionSerial, experiments=$experiments, droppedCount=$droppedCount)"
}
