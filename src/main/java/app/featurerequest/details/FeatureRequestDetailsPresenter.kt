package app.featurerequest.details

import app.request.FeatureRequestAttachment
import attachments.Attachment

/** The feature request details screen's logic: loaded attachments go into their slots; failed ones are counted. */
class FeatureRequestDetailsPresenter {
    @Volatile
    var failedAttachments: Int = 0
        private set

    fun onAttachmentLoaded(slot: FeatureRequestAttachment?, attachment: Attachment) {
        slot?.attachment = attachment
    }

    @Synchronized
    fun onAttachmentFailed(slot: FeatureRequestAttachment?) {
        failedAttachments++
    }
}
