package app.storage;

/**
 * The columns of the attachments table that a report reads.
 */
public final class CrashAttachments {
    public static final String[] COLUMNS = {
            "_id", "name", "local_path", "url", "type", "attachment_state", "video_encoded", "duration", "encrypted", "report_id"
    };

    private CrashAttachments() {
    }
}
