package bugmodel

import android.net.Uri
import app.attachments.Attachment
import app.models.CrashMetadata
import app.report.AttachmentType

/**
 * The report being written: its kind ("bug", "feedback", ...), message and screenshot, its
 * attachments and tags, the state captured with it, and the view hierarchy and screen recording
 * linked to it.
 */
class Bug {
    /** What the report's screen keeps of the state: [B] is the description typed so far. */
    class State {
        @JvmField
        var B: String? = null
    }

    @JvmField
    var type: String? = null

    @JvmField
    var message: String? = null

    @JvmField
    var screenshotPath: String? = null

    @JvmField
    var a_2: State? = State()

    @JvmField
    var crashMetadata: CrashMetadata? = null

    /** Tags of the report, in the order they were added. */
    @JvmField
    var l: MutableList<String> = ArrayList()

    /** The path of the screen recording attached to the report. */
    @JvmField
    var m: String? = null

    /** Whether the view hierarchy is inspected for this report. */
    @JvmField
    var i: Boolean = false

    @JvmField
    var captureId: Long? = null

    @JvmField
    var capturePath: String? = null

    @JvmField
    var viewHierarchy: String? = null

    @JvmField
    var viewHierarchyState: HierarchyState? = null

    /** How long the frustrating experience lasted, in ms. */
    @JvmField
    var frustratingExperienceTime: Long = 0L

    private val attachments: MutableList<Attachment> = ArrayList()

    fun getAttachments(): MutableList<Attachment> = attachments

    /** The attachments list, to take one off. */
    fun g(): MutableList<Attachment> = attachments

    fun getAttachmentsCount(): Int = attachments.size

    fun hasMainScreenshot(): Boolean = attachments.any { it.type == AttachmentType.MAIN_SCREENSHOT }

    /**
     * Attaches the file at uri as the given kind (named like an AttachmentType constant; any other
     * name is NOT_AVAILABLE). A null uri or one without a path is ignored.
     */
    fun addAttachment(uri: Uri?, type: Enum<*>, shouldCompress: Boolean) {
        val path = uri?.path ?: return
        val attachment = Attachment()
        attachment.name = uri.lastPathSegment
        attachment.localPath = path
        attachment.type = AttachmentType.values().firstOrNull { it.name == type.name } ?: AttachmentType.NOT_AVAILABLE
        attachments.add(attachment)
    }

    /** Adds a tag to the report. */
    fun c(tag: String) {
        l.add(tag)
    }

    fun addTag(tag: String) = c(tag)
}
