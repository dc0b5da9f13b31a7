package assets

import android.content.Context
import android.graphics.BitmapFactory
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads images on a background thread and hands the bitmap (or the failure) to the callback.
 */
object ImageFetcher {
    private val executor = Executors.newFixedThreadPool(2)

    /**
     * An image to fetch.
     */
    class Request(@JvmField val context: Context, @JvmField val url: String)

    @JvmStatic
    fun createRequest(context: Context, url: String): Request = Request(context.applicationContext ?: context, url)

    @JvmStatic
    fun fetch(request: Request, callback: callbacks.BitmapCallbackAdapter) {
        executor.execute {
            try {
                val bitmap = URL(request.url).openStream().use { BitmapFactory.decodeStream(it) }
                callback.onBitmap(bitmap)
            } catch (e: Exception) {
                callback.onFailed(e)
            }
        }
    }
}
