package app.async

import app.diagnostics.ErrorReporter
import app.session3.SessionState
import app.session5.SessionStorage
import app.session6.SessionLogger
import org.json.JSONObject

/** Keeps the given session ids only when a stored session carries rate detection data, otherwise returns none. */
class SessionRateFilter : SessionIdFilter, ListTransform {
    // The same all-or-none answer for sessions given with their states (it looks at no id)
    override fun transform(data: List<Pair<String, SessionState>>): List<Pair<String, SessionState>> =
        if (filter(data.indices.map { it.toLong() }).isEmpty()) emptyList() else data

    /**
     * Either all the given ids come back or none do. They come back when any stored record has
     * "dmus" or a "csr" of 1, and there is no per-id check. No stored data, or a record that fails
     * to parse, yields an empty list.
     */
    override fun filter(sessionIds: List<Long>): List<Long> =
        runCatching {
            SessionStorage
                .queryRateDetectionData()
                .takeIf { it.isNotEmpty() }
                ?.map { JSONObject(it) }
                ?.map { it.has("dmus") || it.optInt("csr", 0) == 1 }
                ?.any { it }
                ?.takeIf { it }
                ?.let { sessionIds }
                ?: emptyList()
        }.onFailure {
            val message = "Something went wrong while filtering sessions with rate detection data${it.message}"
            ErrorReporter.report(0, message, it)
            SessionLogger.logErrorWithCause("IBG-Core", message, it)
        }.getOrDefault(emptyList())
}
