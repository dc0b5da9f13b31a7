package providers

/**
 * Makes the APM provider of its kind.
 */
interface ApmProviderFactory {
    fun createApmProvider(): Any
}
