package providers

/**
 * Provides an instance of a dependency.
 */
interface InstanceProvider {
    fun provide(): Any
}
