package registry

/**
 * Takes one value handed to it (a path, an event, ...) and acts on it.
 */
interface InstanceFactory {
    fun f(o: Any?)
}
