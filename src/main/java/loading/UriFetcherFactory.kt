package loading

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/**
 * Opens a fetcher for a local URI.
 */
interface UriFetcherFactory {
    fun buildFetcher(uri: Uri?): DataFetcher<*>
}
