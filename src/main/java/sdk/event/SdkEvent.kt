/*
 * Immutable key and count pair; data-class equality and hashing use both fields.
 */
package sdk.event

data class SdkEvent(
    val key: String,
    val count: Int,
)
