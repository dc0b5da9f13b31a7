package app.templates.types

/** The kinds of template files kept, each in its own cache. */
enum class AttachmentType {
    IMAGE,
    GIF,
    FILES,
}
