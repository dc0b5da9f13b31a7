package app.templates

import app.templates.decoders.Decoders
import app.templates.types.AttachmentType
import network.DownloadedBitmap
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the files templates name by url (images, gifs, other files), keeping each fetched file's
 * bytes per kind so a url is downloaded once.
 */
class TemplateDownloader(private val cacheDir: File? = null) {
    private val caches = ConcurrentHashMap<AttachmentType, ConcurrentHashMap<String, ByteArray>>()

    /** The file at the url of [request] (url, kind), decoded by [decoder]; null when it can't be had. */
    fun downloadBytes(request: Pair<String?, AttachmentType>, decoder: Decoders): Any? {
        val url = request.first ?: return null
        val cache = caches.getOrPut(request.second) { ConcurrentHashMap() }
        val bytes = cache[url] ?: fetch(url)?.also { cache[url] = it } ?: return null
        return decoder.decode(bytes)
    }

    /** Downloads the file at [url] into the cache folder; the file, or null when it can't be had. */
    fun downloadFile(url: String?): File? {
        val bytes = downloadBytes(Pair(url, AttachmentType.FILES), Decoders.BYTES) as ByteArray? ?: return null
        val dir = cacheDir ?: return null
        if (!dir.exists()) dir.mkdirs()
        return File(dir, url!!.hashCode().toUInt().toString()).also { it.writeBytes(bytes) }
    }

    private fun fetch(url: String): ByteArray? = runCatching {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) null
            else connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }.getOrNull()

    companion object {
        /** The bytes of a downloaded bitmap, or null when the download gave none. */
        @JvmStatic
        fun handleBitmap(downloader: TemplateDownloader, bitmap: DownloadedBitmap): ByteArray? = bitmap.bytes
    }
}
