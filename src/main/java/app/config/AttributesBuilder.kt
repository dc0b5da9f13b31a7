package app.config

/**
 * Collects attributes before they are fixed.
 */
class AttributesBuilder {
    @JvmField
    val attributes = HashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?): AttributesBuilder {
        attributes[key] = value
        return this
    }
}
