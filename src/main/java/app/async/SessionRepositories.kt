/*
 * Holds lazily created session stores and deletes sessions in two steps: each plugin session data
 * handler drops them first, and then the core session store deletes its rows. Synced sessions are
 * found by their SYNCED state and deleted by the first element of each identifier pair.
 */
package app.async

import app.rating.SessionSettings
import app.session3.SessionState
import app.threads.ExecutorHandle
import sessionstore.SessionStoreBase

internal object SessionRepositories {
    val sessionStore by lazy { DependencyProvider.sessionStoreProvider() as SessionStoreBase }
    val configStore by lazy { DependencyProvider.sessionSettingsProvider() as SessionSettings }
    val sessionKeyStore by lazy { SessionKeyStore }
    val experimentStore by lazy { SessionExperimentsStore }
    val featureFlagStore by lazy { SessionFeatureFlagsStore }

    fun deleteSyncedSessions() {
        SessionRepositories
            .sessionStore
            .getSessionIdentifiers(SessionState.SYNCED)
            .map { assignment -> assignment.first }
            .run(SessionRepositories::deleteSessions)
    }

    /**
     * Each handler gets its own mutable copy of the list on the executor. Every future is awaited
     * before the store delete, so plugin data is dropped before the core rows are removed.
     */
    fun deleteSessions(list: List<String>) {
        list
            .run {
                com.instabug.library.core.plugin.PluginsManager
                    .getSessionDataHandlers()
                    .map { controller -> ExecutorHandle.submit { controller.dropSessions(this.toMutableList()) } }
            }.forEach { it.get() }

        SessionRepositories
            .sessionStore
            .deleteSessions(list)
    }
}
