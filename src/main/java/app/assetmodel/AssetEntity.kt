package app.assetmodel

import java.io.File

/**
 * A downloaded asset (image, video, audio) of the chat: its cache key, URL, type and local file.
 */
class AssetEntity(@JvmField val key: String, @JvmField val url: String?, @JvmField val type: Int) {
    @JvmField
    var file: File? = null
}
