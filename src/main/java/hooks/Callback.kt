package hooks

/** A hook the SDK calls with no arguments (for example when a screen event is due). */
interface Callback {
    fun call()
}
