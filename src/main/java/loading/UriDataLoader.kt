/*
 * Accepts URIs whose scheme is file, android.resource or content, and has the factory build their
 * fetcher.
 */
package loading

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/**
 * Loads content://, file:// and android.resource:// URIs through the fetcher factory.
 */
class UriDataLoader(private val factory: UriFetcherFactory) : DataLoader {
    /**
     * A null scheme, or any other scheme such as http, is not in the set, so this returns false.
     */
    override fun handles(model: Uri): Boolean = model.scheme in SCHEMES

    override fun buildFetcher(model: Uri): DataFetcher<*> = factory.buildFetcher(model)

    private companion object {
        val SCHEMES = setOf(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)
    }
}
