/*
 * Loads one session's app flows with their attributes and stores them in the session cache model,
 * capped at the configured request limit. If the query fails, the error is logged and the session
 * is treated as having no flows.
 */
package session.flow

import app.tasks2.OrderComparator
import appflow.AppFlowRepository
import velretia.VelreTiaConfig
import velretia.CacheConfig
import app.sessioncache.SessionCacheModel
import session.writers.SessionFlowWriter

class AppFlowCacheWriter(
    private val database: AppFlowRepository,
    private val cacheConfig: CacheConfig,
) : SessionFlowWriter {
    override fun updateVelreTia(
        sessionId: String,
        sessionCacheModel: SessionCacheModel,
    ) {
        val flowDatabase = database.appFlowDatabase

        val flows =
            runCatching {
                // The left join yields one row per attribute, or a single row with null key and
                // value for a flow without attributes. Ordering by id keeps each flow's rows
                // adjacent.
                val cursor =
                    flowDatabase.openDatabase().rawQuery(
                        """
                        SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value 
                        FROM apm_flow 
                        LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id 
                        WHERE apm_flow.apm_session_id = ? 
                        ORDER BY apm_flow.id
                        """.trimIndent(),
                        arrayOf(sessionId),
                    )
                cursor.use { flowDatabase.dataStore.mapFlows(it) }
            }.onFailure {
                flowDatabase.logError("retrieve app flows", it)
            }.getOrNull().orEmpty()

        // The cast throws outside runCatching unless cacheConfig is an VelreTiaConfig.
        val allowedRequests = (cacheConfig as VelreTiaConfig).getRequestLimit()
        // For example, 12 flows with a limit of 10 are sorted with OrderComparator(10) and the
        // first 10 are kept. Ten or fewer flows pass through unsorted.
        val flowRequestsMightBeCleared = flows.size > allowedRequests
        val filteredRequests =
            if (flowRequestsMightBeCleared) {
                flows
                    .sortedWith(OrderComparator(10))
                    .take(allowedRequests)
            } else {
                flows
            }

        sessionCacheModel.run {
            // Stats change only when flows were dropped and flowStats exists; in the example,
            // totalCount becomes 12 and droppedCount becomes 2.
            flowStats?.takeIf { filteredRequests.size < flows.size }?.run {
                totalCount = flows.size
                droppedCount = flows.size - filteredRequests.size
            }
            velreTia = filteredRequests
        }
    }
}
