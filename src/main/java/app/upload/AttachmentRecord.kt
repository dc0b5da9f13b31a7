package app.upload

/**
 * An uploaded attachment: its local path and the server's id for it.
 */
class AttachmentRecord(@JvmField val localPath: String?, @JvmField val serverId: String?)
