/*
 * Accepts file URIs whose first path segment is android_asset and gives the opener the asset
 * manager and the path after that prefix.
 */
package app.loaders

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

/**
 * Loads file:///android_asset/... URIs from the assets.
 */
class AssetLoader(private val assetManager: AssetManager, private val opener: AssetOpener) : Loader {
    override fun handles(model: Uri): Boolean =
        ContentResolver.SCHEME_FILE == model.scheme && model.pathSegments.isNotEmpty() && model.pathSegments[0] == "android_asset"

    override fun fetcher(model: Uri): Any =
        opener.openAsset(assetManager, model.toString().substring(PREFIX_LENGTH))

    private companion object {
        const val PREFIX_LENGTH = "file:///android_asset/".length
    }
}
