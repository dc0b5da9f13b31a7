package locator

/**
 * APM settings shared by the trace parts: trace settings and frame-stats config (null until set).
 */
object ApmLocator {
    @JvmField
    @Volatile
    var traceSettings: Any? = null

    @Volatile
    private var frameStatsConfig: Any? = null

    @JvmStatic
    fun setFrameStatsConfig(config: Any?) {
        frameStatsConfig = config
    }

    @JvmStatic
    fun getTraceSettings(): Any? = traceSettings

    @JvmStatic
    fun getFrameStatsConfig(): Any? = frameStatsConfig
}
