package app.featurerequest.details

import app.request.FeatureRequestAttachment
import attachments.Attachment

/** Hands the outcome of loading one attachment (for the slot [target]) to the details presenter. */
class AttachmentLoadedCallback(
    private val presenter: FeatureRequestDetailsPresenter,
    private val target: FeatureRequestAttachment?,
    private val code: Int,
) {
    fun onLoaded(attachment: Attachment) = presenter.onAttachmentLoaded(target, attachment)

    fun onFailed() = presenter.onAttachmentFailed(target)
}
