package app.storage

/** A table of the chat's local cache (channels, messages): clear() empties it. */
interface ChannelCallback {
    fun clear()
}
