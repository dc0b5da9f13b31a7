package app.impressions

/**
 * How many times each in-app campaign was shown.
 */
class ImpressionCounter {
    private val counts = HashMap<String, Int>()

    @Synchronized
    fun record(campaignId: String) {
        counts[campaignId] = (counts[campaignId] ?: 0) + 1
    }

    @Synchronized
    fun getImpressionCount(campaignId: String): Int = counts[campaignId] ?: 0
}
