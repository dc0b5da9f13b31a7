/*
 * Fills in the feedback variant of the shared attachment screen: a presenter built for this view,
 * two accessibility descriptions returned as resource ids, and header and hint texts resolved to
 * localized strings.
 */
package app.feedbackui

import app.bugreport2.AttachmentPresenter
import app.bugreport2.BaseExperienceView
import app.media.MediaUtils
import com.instabug.bug.R as R_2

/**
 * The feedback screen: a suggestion for the app, with its attachments.
 */
class ConsentViewMarkerC : BaseExperienceView(), pages.ConsentViewMarkerC {

    /**
     * checkNotNull throws IllegalStateException when no presenter comes back, so the screen fails
     * as it is built.
     */
    override fun createPresenter(): AttachmentPresenter =
        checkNotNull(MediaUtils.createPresenter(this))

    override fun getSendContentDescription(): Int = R_2.string.ibg_feedback_send_content_description

    override fun getCloseContentDescription(): Int = R_2.string.ibg_feedback_close_content_description

    override fun getHeaderText(): String = getLocalizedString(R_2.string.ibg_feedback_header)

    override fun getHintText(): String = getLocalizedString(R_2.string.ibg_feedback_hint)
}
