package app.encryption

import app.attachments.Attachment

object AttachmentDecryption {
    /** An attachment still marked encrypted has not been decrypted and can't be uploaded. */
    @JvmStatic
    fun isDecrypted(attachment: Attachment): Boolean = !attachment.isEncrypted
}
