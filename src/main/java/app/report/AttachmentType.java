package app.report;

/**
 * The kinds of files attached to a report.
 */
public enum AttachmentType {
    MAIN_SCREENSHOT, EXTRA_IMAGE, VIDEO, AUDIO, ATTACHMENT_FILE, VISUAL_USER_STEPS
}
