package app.attachments;

import android.webkit.MimeTypeMap;

import app.report.AttachmentType;

/**
 * A file attached to a report, as the attachments table keeps it: its row id and name, where the
 * file is (localPath) and where it went (url), its kind, upload state, a video's duration and
 * whether it was encoded, and whether it is stored encrypted.
 */
public class Attachment {
    public int id;
    public String name;
    public String localPath;
    public String url;
    public AttachmentType type;
    public AttachmentState attachmentState = AttachmentState.OFFLINE;
    public String duration;
    public boolean isVideoEncoded;
    public boolean isEncrypted;
    // Set once the attachment is taken off its report.
    public boolean removed;

    /** The MIME type of the file, from its name's extension; null when unknown. */
    public String contentType() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
