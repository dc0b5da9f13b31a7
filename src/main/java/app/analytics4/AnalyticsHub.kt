package app.analytics4

import app.callbacks2.Consumer

/**
 * Hands each analytics event to the collectors that count it.
 */
class AnalyticsHub private constructor() {
    private val collectors: List<Consumer> = listOf(AnalyticsCollector())

    fun track(event: AnalyticsEvent) {
        for (collector in collectors) {
            collector.accept(event)
        }
    }

    companion object {
        @JvmField
        val instance = AnalyticsHub()
    }
}
