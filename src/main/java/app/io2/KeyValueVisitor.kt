package app.io2

/**
 * Visits the directives of a header such as Cache-Control: each name with its value (null when none).
 */
interface KeyValueVisitor {
    fun handle(value: String, attribute: String?)

    fun visit(key: String, value: String?) = handle(key, value)
}
