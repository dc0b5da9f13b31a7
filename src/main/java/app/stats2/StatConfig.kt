package app.stats2

/**
 * Upload rules of one stat collector. The session can change the values in place.
 * threshold: stat count that triggers an upload; batchLimit: least seconds between uploads;
 * maxDelaySeconds: an upload waits a random 0..maxDelaySeconds; lowerThreshold: at or below this count
 * nothing is sent; maxBatchSize / minBatchSize bound one upload.
 */
class StatConfig(
    var threshold: Int = 100,
    var batchLimit: Long = 10800L,
    var intervalMillis: Long = 0L,
    var retryLimit: Int = 20,
    var maxDelaySeconds: Long = 180L,
    var lowerThreshold: Int = 10,
    var minBatchSize: Int = 1,
    var maxBatchSize: Int = 1000,
) {
    val countThreshold: Int
        get() = threshold

    val minInterval: Long
        get() = batchLimit

    val minIntervalSeconds: Long
        get() = batchLimit

    override fun toString(): String =
        "StatConfig(threshold=$threshold, batchLimit=$batchLimit, intervalMillis=$intervalMillis, " +
            "retryLimit=$retryLimit, maxDelaySeconds=$maxDelaySeconds, lowerThreshold=$lowerThreshold)"
}
