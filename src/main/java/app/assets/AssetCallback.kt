package app.assets

import app.assetmodel.AssetEntity

/**
 * Told when an asset download ends.
 */
interface AssetCallback {
    fun onAssetLoaded(asset: AssetEntity)

    fun onAssetFailed(error: Throwable?)
}
