package app.loaders

/**
 * Builds a loader.
 */
interface LoaderFactory {
    fun createRequestHandlers(rVar: MultiLoaderFactory): Loader
}
