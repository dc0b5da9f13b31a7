package handlers

/**
 * Keeps the events it is given in its store (a mutable list) when one is set; kind names the events.
 */
class BasicEventHandler(@JvmField val store: Any?, @JvmField val config: Any?, @JvmField val kind: Int) : EventHandler {
    override fun onEvent(name: String, data: Any?) {
        @Suppress("UNCHECKED_CAST")
        (store as? MutableList<Any?>)?.add(name to data)
    }
}
