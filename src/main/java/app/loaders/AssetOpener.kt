package app.loaders

import android.content.res.AssetManager

/**
 * Opens a fetcher for an asset path.
 */
interface AssetOpener {
    fun openAsset(assetManager: AssetManager, str: String): Any
}
