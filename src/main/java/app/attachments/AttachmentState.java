package app.attachments;

/**
 * Whether an attachment's file was uploaded yet.
 */
public enum AttachmentState {
    OFFLINE, SYNCED, NOT_AVAILABLE
}
