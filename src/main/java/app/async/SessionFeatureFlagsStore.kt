package app.async

import org.json.JSONArray
import java.util.concurrent.ConcurrentHashMap

/** The feature flags ("key" and "value" objects) each session had on, by session serial. */
internal object SessionFeatureFlagsStore {
    private val bySession = ConcurrentHashMap<Long, JSONArray>()

    fun put(sessionSerial: Long, flags: JSONArray) {
        bySession[sessionSerial] = flags
    }

    fun getFeatureFlagsAssociatedWithSessions(sessionSerials: List<Long>): Map<Long, JSONArray> =
        sessionSerials.mapNotNull { serial -> bySession[serial]?.let { serial to it } }.toMap()
}
