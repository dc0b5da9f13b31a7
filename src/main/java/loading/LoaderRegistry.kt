package loading

/**
 * The loaders known to a load, by model type, for loaders that delegate to others.
 */
class LoaderRegistry {
    private val loaders = LinkedHashMap<Class<*>, DataLoader>()

    @Synchronized
    fun register(modelClass: Class<*>, loader: DataLoader) {
        loaders[modelClass] = loader
    }

    @Synchronized
    fun get(modelClass: Class<*>): DataLoader? = loaders[modelClass]
}
