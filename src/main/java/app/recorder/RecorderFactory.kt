package app.recorder

/**
 * Makes the observer of a recording controller's session events (a function the session calls);
 * events reach the controller once the observer is started.
 */
object RecorderFactory {
    class Observer(private val controller: Any?) : (Any?) -> Unit {
        @Volatile
        private var started = false

        fun start() {
            started = true
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(event: Any?) {
            if (started) (controller as? (Any?) -> Unit)?.invoke(event)
        }
    }

    @JvmStatic
    fun create(controller: Any?): Observer = Observer(controller)
}
