package app.mapping

import org.json.JSONArray

/**
 * What writing UI traces needs: the screen-loading mapper (null when screen loading is off) and
 * the mapper of their web view traces.
 */
class MappingContext(
    @JvmField val audienceMapper: Any?,
    @JvmField val reportMapper: WebViewTraceMapper = WebViewTraceMapper()
) {
    /** Writes web view traces as a JSON array (null for none). */
    class WebViewTraceMapper {
        private val mapper = ReportMapper(0)

        fun traceListToJson(traces: List<*>?): JSONArray? = mapper.map(traces) as JSONArray?
    }
}
