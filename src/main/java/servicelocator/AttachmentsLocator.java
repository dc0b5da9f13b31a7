package servicelocator;

import attachmentstore.AttachmentRepositoryImpl;

/**
 * Gives the shared attachment repository of the report being written.
 */
public final class AttachmentsLocator {
    private static final AttachmentRepositoryImpl REPOSITORY = new AttachmentRepositoryImpl();

    private AttachmentsLocator() {
    }

    public static AttachmentRepositoryImpl repository() {
        return REPOSITORY;
    }
}
