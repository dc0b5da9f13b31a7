package app.socket

/**
 * The HTTP clients of the connection manager, by the key it keeps each under: the default one,
 * one with long timeouts, and one for background syncs. A request picks its client by its
 * [SyncMode]'s value.
 */
enum class ClientType(val value: String) {
    DEFAULT("default"),
    LONG("long"),
    BACK_SYNC("back_sync")
}
