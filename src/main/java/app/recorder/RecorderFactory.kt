package app.recorder

/**
 * Makes the observer of a recording controller's session events (a function the session calls).
 */
object RecorderFactory {
    @JvmStatic
    fun create(controller: Any?): (Any?) -> Unit = { event -> (controller as? (Any?) -> Unit)?.invoke(event) }
}
