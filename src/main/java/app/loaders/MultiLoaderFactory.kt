package app.loaders

/**
 * The registry loader factories build their loaders from (loaders of other model types they delegate to).
 */
class MultiLoaderFactory {
    private val loaders = ArrayList<Loader>()

    @Synchronized
    fun add(loader: Loader) {
        loaders.add(loader)
    }

    @Synchronized
    fun loaders(): List<Loader> = loaders.toList()
}
