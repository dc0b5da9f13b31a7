/*
 * Fills in the frustrating-experience screen of BaseExperienceView. It supplies the presenter, the
 * send and close accessibility strings, and the localized header and hint, and it hides the
 * secondary view once the view exists.
 */
package app.survey

import android.os.Bundle
import android.view.View
import app.bugreport2.AttachmentPresenter
import app.bugreport2.BaseExperienceView
import app.media.MediaUtils
import com.instabug.bug.R as R_2

class FrustratingExperienceView : BaseExperienceView() {

    /**
     * checkNotNull turns a null presenter into an IllegalStateException at this point.
     */
    override fun createPresenter(): AttachmentPresenter =
        checkNotNull(MediaUtils.createPresenter(this))

    override fun getSendContentDescription(): Int =
        R_2.string.ibg_frustrating_experience_send_content_description

    override fun getCloseContentDescription(): Int =
        R_2.string.ibg_core_ic_close_frustrating_experience_content_description

    override fun getHeaderText(): String =
        getLocalizedString(R_2.string.frustrating_experience_header)

    override fun getHintText(): String =
        getLocalizedString(R_2.string.IBGFrustratingExperienceHint)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, so it acts on the view as the base class left it.
        secondaryView.visibility = View.GONE
    }
}
