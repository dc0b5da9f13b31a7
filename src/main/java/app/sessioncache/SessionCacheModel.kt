package app.sessioncache

import webview.model.WebViewCacheModel

/**
 * A performance session as cached for sync: its UI traces, its custom (cp) steps and the counts of
 * what was recorded and dropped.
 */
class SessionCacheModel {
    var uiModels: List<UiModel>? = null
    var cpSteps: List<Any?>? = null
    var flowStats: FlowStats? = null

    /** Web view traces kept over all UI traces. */
    fun webViewCount(): Int = uiModels?.sumOf { it.webViews?.size ?: 0 } ?: 0

    /** One UI (screen) trace; durations in microseconds, -1 where not measured. */
    class UiModel {
        var name: String? = null
        var durationMus: Long = 0
        var lowerDuration: Long = -1
        var upperDuration: Long = -1
        var userData: String? = null
        var startTime: Long = 0
        var renderRate: Int = 0
        var bufferLimit: Int = -1
        var className: String? = null
        var sentText: String? = null
        var owner: String? = null
        var methodName: String? = null
        var powerSaveMode: Boolean? = null
        var audienceTarget: ScreenLoading? = null
        var webViews: List<WebViewCacheModel?>? = null
    }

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
    )
}
