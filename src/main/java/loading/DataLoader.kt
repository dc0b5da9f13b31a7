package loading

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/**
 * Loads a model's data through a fetcher.
 */
interface DataLoader {
    fun handles(model: Uri): Boolean

    fun buildFetcher(model: Uri): DataFetcher<*>
}
