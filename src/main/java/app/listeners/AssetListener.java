package app.listeners;

/**
 * Waits for an asset to be downloaded.
 */
public interface AssetListener {
}
