package app.image2

/** Collects the images a gallery load found, for the picker to show. */
class ImageCollector {
    var images: List<*> = emptyList<Any>()
}
