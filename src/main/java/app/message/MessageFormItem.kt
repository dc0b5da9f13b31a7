/*
 * Holds one form field's settings, and values sits outside the constructor so data-class equality
 * ignores it.
 */
package app.message

internal data class MessageFormItem(
    val id: Long,
    val name: String?,
    val required: Boolean?,
    val sortOrder: Int?,
    val placeholder: String?,
    val style: MessageFormStyle?
) {
    var values: List<MessageFormOption>? = null
}
