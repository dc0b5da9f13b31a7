package containers

/**
 * Resolves the dependencies a component asks for, by type.
 */
interface DependencyContainer {
    fun get(type: Class<*>): Any?
}
