package loading

/**
 * Builds a data loader, possibly from the registry's others.
 */
interface LoaderFactory {
    fun build(registry: LoaderRegistry?): DataLoader
}
