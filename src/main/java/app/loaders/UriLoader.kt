/*
 * Accepts URIs with a file, android.resource or content scheme and passes the whole URI,
 * unchanged, to the content opener.
 */
package app.loaders

import android.content.ContentResolver
import android.net.Uri

/**
 * Loads content://, file:// and android.resource:// URIs through the opener.
 */
class UriLoader(private val opener: ContentOpener) : Loader {
    /**
     * A URI without a scheme matches none of these and is refused.
     */
    override fun handles(model: Uri): Boolean = model.scheme in SCHEMES

    override fun fetcher(model: Uri): Any = opener.openContent(model)

    private companion object {
        val SCHEMES = setOf(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)
    }
}
