package loaders

import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Builds a resource loader from the loaders the registry holds. */
interface LoaderFactory {
    fun createResourceLoader(registry: MultiModelLoaderFactory): Loader
}
