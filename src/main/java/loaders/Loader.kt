package loaders

import com.bumptech.glide.load.model.ModelLoader

/** A Glide model loader, whatever model and data it loads. */
typealias Loader = ModelLoader<*, *>
