package factories

/**
 * Makes the factory of its kind.
 */
interface FactoryProvider {
    fun createFactory(): Any
}
