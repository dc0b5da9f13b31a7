/*
 * Gives the shared experience view its bug-report form: a media presenter, plus the send and close
 * content descriptions, header and hint, all taken from the bug resources.
 */
package app.bugui

import app.bugreport2.AttachmentPresenter
import app.bugreport2.BaseExperienceView
import app.media.MediaUtils
import com.instabug.bug.R as R_2

/**
 * The bug report screen: a report of something that does not work, with its attachments.
 */
class ConsentViewMarkerB : BaseExperienceView(), screens.ConsentViewMarkerB {

    /**
     * checkNotNull throws IllegalStateException when MediaUtils returns no presenter.
     */
    override fun createPresenter(): AttachmentPresenter =
        checkNotNull(MediaUtils.createPresenter(this))

    override fun getSendContentDescription(): Int = R_2.string.ibg_bug_report_send_content_description

    override fun getCloseContentDescription(): Int = R_2.string.ibg_bug_report_close_content_description

    override fun getHeaderText(): String = getLocalizedString(R_2.string.ibg_bug_report_header)

    override fun getHintText(): String = getLocalizedString(R_2.string.ibg_bug_report_hint)
}
