package app.request

import attachments.Attachment

/** An attachment slot of a feature request's details screen; it holds the attachment once loaded. */
class FeatureRequestAttachment {
    @JvmField
    var attachment: Attachment? = null
}
