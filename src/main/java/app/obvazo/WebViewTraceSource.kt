package app.obvazo

/** Whether web-view traces (the loading of pages in web views) are recorded. */
interface WebViewTraceSource {
    fun isTraceEnabled(): Boolean
}
