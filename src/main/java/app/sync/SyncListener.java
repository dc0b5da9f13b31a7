package app.sync;

/**
 * Registered with the downloader to hear of its downloads.
 */
public interface SyncListener {
}
