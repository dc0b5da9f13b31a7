package session

/**
 * The v3 sessions' side records kept until the next sync: the rate-detection data of each stored
 * session (JSON text), by session id.
 */
object SessionStorage {
    private val rateDetectionData = LinkedHashMap<Long, String>()

    @JvmStatic
    @Synchronized
    fun storeRateDetectionData(sessionId: Long, json: String) {
        rateDetectionData[sessionId] = json
    }

    @JvmStatic
    @Synchronized
    fun queryRateDetectionData(): List<String> = rateDetectionData.values.toList()

    @JvmStatic
    @Synchronized
    fun deleteRateDetectionData(sessionIds: List<Long>) {
        sessionIds.forEach { rateDetectionData.remove(it) }
    }
}
