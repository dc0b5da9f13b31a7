package app.sessioncache

/**
 * A performance session as cached for sync: its UI traces, its custom (cp) steps and the counts of
 * what was recorded and dropped.
 */
class SessionCacheModel {
    var uiModels: List<UiModel>? = null
    var cpSteps: List<Any?>? = null
    var flowStats: FlowStats? = null

    /** The session's app flows, as many as the flow limit keeps. */
    var velreTia: List<flowmodels.FlowRecord>? = null

    /** Web view traces kept over all UI traces. */
    fun webViewCount(): Int = uiModels?.sumOf { it.webViews?.size ?: 0 } ?: 0

    /** The screen-loading part of a UI trace, with the settings it ran under. */
    class ScreenLoading {
        var durationMus: Long = 0
        var startTime: Long = 0
        var tag: String? = null
        var settings: Map<String, Any?>? = null
    }

    /** How many UI traces, web views and cp steps were recorded, and how many were dropped. */
    class FlowStats(
        val totalUis: Int,
        val droppedUis: Int,
        val totalWebViews: Int,
        val droppedWebViews: Int,
        val totalCps: Int,
        val droppedCps: Int
    ) {
        /** The app flows recorded and the ones the flow limit dropped. */
        var totalCount: Int = 0
        var droppedCount: Int = 0
    }
}
