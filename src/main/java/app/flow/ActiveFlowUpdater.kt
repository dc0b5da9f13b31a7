/*
 * Ends abandoned flows and resets flow state in the repository in response to lifecycle callbacks,
 * with the behaviour chosen by mode. Modes 0 and 1 gate their work on the feature flag of the
 * config source. Any other mode, as set by the bundle constructor, reads the current app state
 * from a provider instead. Every branch writes through the shared repository, and database
 * failures are logged rather than thrown.
 */
package app.flow

import android.content.ContentValues
import app.bridge.BundleSender
import app.di.DependencyProvider
import appflow.AppFlowRepository
import velretia.VelreTiaConfig
import velretia.VelreTiaConfigImpl
import appstate.AppState
import appstate.BackgroundAppState
import appstate.ForegroundAppState

class ActiveFlowUpdater : ActivityTabListener<Any?, Any?> {
    val mode: Int
    val source: Any
    val state: AppFlowRepository

    constructor(bundle: BundleSender, repo: AppFlowRepository) {
        this.mode = 2
        this.source = bundle
        this.state = repo
    }

    constructor(repo: AppFlowRepository, config: VelreTiaConfig, i: Int) {
        this.mode = i
        this.state = repo
        this.source = config
    }

    /**
     * The type of param depends on mode: Unit for 0, a non-null Pair for 1, and a Number for any
     * other mode; a mismatch throws a cast exception.
     */
    override fun invoke(param: Any?): Any? {
        val repo = state
        return when (mode) {
            0 -> {
                param as Unit
                if ((source as VelreTiaConfigImpl).isFeatureEnabled()) {
                    repo.setEndReason(1, true)
                }
                Unit
            }
            1 -> {
                var pair: Pair<*, *>? = param as Pair<*, *>
                if (!(source as VelreTiaConfigImpl).isFeatureEnabled()) {
                    pair = null
                }
                if (pair != null) {
                    // Background state comes from the pair's second element; when it is null no
                    // flows are ended, but the background flag reset below still runs.
                    val background = pair.second as BackgroundAppState?
                    val states = if (background != null) Pair(pair.first, background) else null
                    if (states != null) {
                        val foreground = states.first as ForegroundAppState
                        val ended = repo.endAbandonedFlows(states.second.timestamp, foreground.timestamp)
                        // Only a false result from ending abandoned flows makes the repository
                        // record end reason 0; a true or null result leaves the end reason alone.
                        if (ended == false) {
                            repo.setEndReason(0, null)
                        }
                    }
                    val database =
                        if ((repo.config as VelreTiaConfigImpl).isFeatureEnabled()) repo.appFlowDatabase else null
                    if (database != null) {
                        val appLaunchId = repo.appLaunchId
                        database.runCatching {
                            val connection = openDatabase()
                            val values = ContentValues()
                            values.put("is_background", false)
                            // Binding "0" selects every unended flow of this launch whose
                            // background flag is set, so a row with is_background 1 becomes 0; the
                            // updated row count is discarded.
                            connection.update(
                                "apm_flow",
                                values,
                                "is_background != ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                                arrayOf("0", appLaunchId),
                            )
                        }.onFailure { throwable -> database.logError("set active flows background state", throwable) }
                            .getOrDefault(0)
                    }
                }
                Unit
            }
            else -> {
                // Flows are ended only when the provider reports a background state, using its
                // timestamp as the start and param as the end; otherwise the result is false.
                val time = (param as Number).toLong()
                val appState = (source as DependencyProvider).invoke() as AppState?
                if (appState is BackgroundAppState) repo.endAbandonedFlows(appState.timestamp, time) else false
            }
        }
    }
}
