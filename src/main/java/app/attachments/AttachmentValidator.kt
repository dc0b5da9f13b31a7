package app.attachments

/** Receiver of the attachment checks (decrypted, present and non-empty) run before an upload. */
class AttachmentValidator
