package images

/**
 * An image being loaded for an owner (the holder that shows it).
 */
class ImageLoadRequest(@JvmField val owner: Any?, @JvmField val url: String?)
