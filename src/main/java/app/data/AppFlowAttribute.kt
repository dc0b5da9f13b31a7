/*
 * Holds a nullable name, key and value, with data-class equality.
 */
package app.data

data class AppFlowAttribute(
    val name: String?,
    val key: String?,
    val value: String?
)
