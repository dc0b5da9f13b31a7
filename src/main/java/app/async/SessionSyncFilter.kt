/*
 * Filters a list of session id and state pairs before sync, choosing its rule by mode. Mode 0
 * throttles the list, mode 1 asks every sync plugin about offline sessions, and mode 2 passes the
 * list through. Mode 3 chains mode 1, the service provider's transform and mode 0.
 */
package app.async

import com.instabug.library.core.plugin.PluginsManager
import com.instabug.library.util.TimeUtils
import app.di.providers.Providers
import featuresession.SyncPlugin
import logging.CoreLog
import app.session3.SessionState
import app.rating.SessionSettings
import app.threads.ExecutorHandle
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class SessionSyncFilter(@JvmField val mode: Int) : ListTransform {

    override fun transform(input: List<Pair<String, SessionState>>): List<Pair<String, SessionState>> {
        when (mode) {
            0 -> {
                val sessionIds = SessionFilters.extractIds(input)
                // Hold sessions back while too few are queued and the sync interval has not passed yet.
                if (sessionIds.size < SessionSettings.minimumSessionCount &&
                    !isSyncIntervalElapsed() &&
                    !SessionSettings.hasPendingSync()
                ) {
                    // An empty result makes SessionSyncer skip the status update for this round.
                    return emptyList()
                }
                return input
            }

            1 -> {
                val offlineIds = input
                    .filter { it.second == SessionState.OFFLINE }
                    .let { SessionFilters.extractIds(it) }

                // An offline session stays only if every provider that reported on it agreed.
                val eligibleIds = getFeaturesSessionLazyDataProvider()
                    .map { provider ->
                        ExecutorHandle.submit(
                            Callable {
                                // Each plugin is queried through ExecutorHandle and the futures
                                // are then awaited in order, so an exception from any plugin
                                // surfaces from get and ends the whole transform.
                                provider.getFeaturesSessionData(offlineIds)
                            }
                        )
                    }
                    .map { future -> future.get() }
                    .asSequence()
                    .flatMap { it.entries }
                    .groupBy(
                        keySelector = { it.key },
                        valueTransform = { (_, value) -> value }
                    )
                    .mapValues { (_, values) ->
                        values.reduce { acc, next -> acc and next }
                    }
                    .toMutableMap()

                // Sessions no provider reported on are kept as well.
                val disabledIds = offlineIds - eligibleIds.keys
                eligibleIds += disabledIds.associateWith { true }

                // READY_FOR_SYNC pairs come first in their input order, followed by the surviving
                // ids paired again with OFFLINE.
                return input.filter { it.second == SessionState.READY_FOR_SYNC } +
                    eligibleIds.filterValues { it }
                        .map { (id, _) -> id to SessionState.OFFLINE }
            }

            2 -> return input

            else -> {
                // The service provider's result is only used as a test. When it is empty, the
                // throttle decides, and an empty throttled list is returned; in every other case
                // the merged list goes on.
                val merged = SessionFilters.mergeFilter.transform(input)
                val filtered = (Providers.serviceProvider.value as ListTransform).transform(merged)
                if (filtered.isEmpty()) {
                    val throttled = SessionFilters.throttleFilter.transform(merged)
                    if (throttled.isEmpty()) {
                        return throttled
                    }
                }
                return merged
            }
        }
    }

    // True when no sync time is recorded or the configured interval in minutes has passed.
    private fun isSyncIntervalElapsed(): Boolean {
        // If the last sync was 45 minutes ago and the interval is 30 minutes, then 30 <= 45 and
        // the interval has elapsed.
        val now = TimeUtils.currentTimeMillis()
        val lastSyncTime = SessionSettings.lastSyncTime
        return lastSyncTime == -1L ||
            SessionSettings.syncIntervalMinutes <= TimeUnit.MILLISECONDS.toMinutes(now - lastSyncTime)
    }

    // Registered plugins that provide per-session feature data.
    private fun getFeaturesSessionLazyDataProvider(): List<SyncPlugin> =
        synchronized(PluginsManager.LOCK) {
            try {
                if (!PluginsManager.checkLoaded("getFeaturesSessionLazyDataProvider()")) {
                    ArrayList()
                } else {
                    PluginsManager.plugins.filterIsInstance<SyncPlugin>()
                }
            } catch (e: Throwable) {
                CoreLog.e("couldn't getFeaturesSessionLazyDataProvider" + e.message, "IBG-Core", e)
                ArrayList()
            }
        }
}
