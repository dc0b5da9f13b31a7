package app.sessioncache

import webview.model.WebViewCacheModel

/**
 * One traced screen of a session, as the power callbacks fill it in: the lowest battery level
 * seen while it was shown (-1 until a reading comes) and whether power-save mode was on at any
 * point (null until it is seen on).
 */
class UiModel {
    var bufferLimit: Int = -1

    var powerSaveMode: Boolean? = null

    // the trace as it is synced (durations in microseconds, -1 where not measured)
    var name: String? = null
    var durationMus: Long = 0
    var lowerDuration: Long = -1
    var upperDuration: Long = -1
    var userData: String? = null
    var startTime: Long = 0
    var renderRate: Int = 0
    var className: String? = null
    var sentText: String? = null
    var owner: String? = null
    var methodName: String? = null
    var audienceTarget: SessionCacheModel.ScreenLoading? = null
    var webViews: List<WebViewCacheModel?>? = null
}
