/*
 * Pairs a nullable name with a nullable spans JSON string, with equality and copy generated by the
 * data class.
 */
package compose.spans.cache

data class ComposeSpansCacheModel(
    val name: String?,
    val spansJsonString: String?,
)
