package app.socket

/**
 * How a request runs: DEFAULT requests are synced as usual, BACK_SYNC ones belong to a background
 * sync and are not synced again. The value names the HTTP client the request goes out on
 * ([ClientType]).
 */
enum class SyncMode(val value: String) {
    DEFAULT(ClientType.DEFAULT.value),
    BACK_SYNC(ClientType.BACK_SYNC.value)
}
