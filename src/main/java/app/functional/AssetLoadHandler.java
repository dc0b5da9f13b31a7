package app.functional;

import app.files.DownloadedAsset;
import app.listeners.AssetListener;

/**
 * Told when an asset arrived (onAssetLoaded) and when its loading is over (onLoadFinished).
 */
public interface AssetLoadHandler extends AssetListener {
    void onAssetLoaded(DownloadedAsset asset);

    void onLoadFinished();
}
