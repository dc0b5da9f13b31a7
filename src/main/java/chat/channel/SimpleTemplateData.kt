/*
 * Pairs a template key with its variables, with data-class value equality.
 */
package chat.channel

internal data class SimpleTemplateData(val key: String, val variables: Map<String, Any>)
