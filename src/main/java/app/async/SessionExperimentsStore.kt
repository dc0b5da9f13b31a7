package app.async

import app.session3.SessionExperiments
import java.util.concurrent.ConcurrentHashMap

/** The experiments each session ran with, by session serial, until the session is sent. */
internal object SessionExperimentsStore {
    private val bySession = ConcurrentHashMap<Long, SessionExperiments>()

    fun put(experiments: SessionExperiments) {
        bySession[experiments.sessionSerial] = experiments
    }

    fun getExperimentsAssociatedWithSessions(sessionSerials: List<Long>): Map<Long, SessionExperiments> =
        sessionSerials.mapNotNull { serial -> bySession[serial]?.let { serial to it } }.toMap()
}
