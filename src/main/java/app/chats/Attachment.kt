package app.chats

/**
 * A file attached to a chat message, with its sync state ("offline", "synced").
 */
class Attachment(@JvmField val name: String?, @JvmField val localPath: String?) {
    @JvmField
    var state: String = "offline"
}
