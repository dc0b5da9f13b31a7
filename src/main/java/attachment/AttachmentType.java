package attachment;

/**
 * The kind of media the chat notification fetches for its sender's avatar.
 */
public enum AttachmentType {
    IMAGE
}
