package app.image2

import app.loader.ChartResult

/**
 * An image's bytes ready to be read: the reader they come from, how many there are, where they
 * were loaded from, the response headers (none for local files) and the file they belong to.
 */
class ImageFileResult(
    @JvmField val reader: Any?,
    @JvmField val length: Long,
    @JvmField val loadedFrom: ChartResult?,
    @JvmField val headers: Any?,
    @JvmField val source: Any?,
)
