package app.attachment

/** What an attachment of a bug report is. */
enum class AttachmentType {
    MAIN_SCREENSHOT,
    EXTRA_IMAGE,
    GALLERY_IMAGE,
    EXTRA_VIDEO,
    GALLERY_VIDEO,
    AUTO_SCREEN_RECORDING,
    AUDIO,
    ATTACHMENT_FILE,
    VIEW_HIERARCHY,
}
