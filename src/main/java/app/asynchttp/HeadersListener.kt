package app.asynchttp

/**
 * Told the headers of a response as they arrive.
 */
interface HeadersListener {
    fun onHeaders(headers: Map<String, List<String>>)
}
