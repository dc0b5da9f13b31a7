package inject

/**
 * Provides an instance.
 */
interface InstanceFactory {
    fun provide(): Any
}
