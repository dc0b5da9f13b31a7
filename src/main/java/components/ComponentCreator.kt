package components

import containers.DependencyContainer

/**
 * Creates a component from its dependencies.
 */
interface ComponentCreator {
    fun create(request: DependencyContainer?): Any
}
