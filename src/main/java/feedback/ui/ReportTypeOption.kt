/*
 * Picks the wording and behaviour of one report kind from the integer type. The title and hint
 * read a view through the inherited b, cast to a weak reference, and pass it with a key chosen by
 * type to CoreHelpers.getPlaceHolder.
 */
package feedback.ui

import app.bugreport.util.CoreHelpers
import app.bugreport2.AttachmentPresenter
import app.bugreport2.BugReportView
import app.core.FeedbackString
import app.extrafields.ExtraFieldsState as FeatureState
import app.helpers.MultiModeAction
import app.ui.holder.ViewHolderBundle
import java.lang.ref.WeakReference

/**
 * Report option; [type] is 0 for a question, 1 for a bug, 2 for feedback
 * and anything else for a frustrating experience.
 */
class ReportTypeOption(
    view: BugReportView,
    bundle: ViewHolderBundle,
    val type: Int
) : AttachmentPresenter(view, bundle) {

    override val title: String
        get() {
            // The nullable cast means a null b or a cleared reference gives null, so the default
            // becomes an empty string rather than throwing.
            val reportView = (b as WeakReference<*>?)?.get() as BugReportView?
            val defaultTitle = if (reportView != null) reportView.title else ""
            // Types 0, 1 and 2 pick the question, bug and feedback keys; any other value,
            // negatives included, takes the frustrating-experience key.
            return when (type) {
                1 -> CoreHelpers.getPlaceHolder(FeedbackString.REPORT_BUG, defaultTitle)
                0 -> CoreHelpers.getPlaceHolder(FeedbackString.REPORT_QUESTION, defaultTitle)
                2 -> CoreHelpers.getPlaceHolder(FeedbackString.REPORT_FEEDBACK, defaultTitle)
                else -> CoreHelpers.getPlaceHolder(FeedbackString.FRUSTRATING_EXPERIENCE_TITLE, defaultTitle)
            }
        }

    override val hint: String
        get() {
            val reportView = (b as WeakReference<*>?)?.get() as BugReportView?
            val defaultHint = if (reportView != null) reportView.subtitle else ""
            // This uses the same type mapping as the title, with the view's subtitle as the
            // default.
            return when (type) {
                1 -> CoreHelpers.getPlaceHolder(FeedbackString.COMMENT_FIELD_HINT_FOR_BUG_REPORT, defaultHint)
                0 -> CoreHelpers.getPlaceHolder(FeedbackString.COMMENT_FIELD_HINT_FOR_QUESTION, defaultHint)
                2 -> CoreHelpers.getPlaceHolder(FeedbackString.COMMENT_FIELD_HINT_FOR_FEEDBACK, defaultHint)
                else -> CoreHelpers.getPlaceHolder(FeedbackString.COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE, defaultHint)
            }
        }

    override fun hasExtraFields(): Boolean {
        // Every type except 0 is true when the session list has entries or the session mode is
        // anything but DISABLED; a question never has extra fields.
        return when (type) {
            1 -> MultiModeAction.sessionList.isNotEmpty() || MultiModeAction.sessionMode != FeatureState.DISABLED
            0 -> false
            2 -> MultiModeAction.sessionList.isNotEmpty() || MultiModeAction.sessionMode != FeatureState.DISABLED
            else -> MultiModeAction.sessionList.isNotEmpty() || MultiModeAction.sessionMode != FeatureState.DISABLED
        }
    }

    override fun getLabel(): String {
        // These labels are fixed text and skip getPlaceHolder; for example, type 7 returns
        // "Frustrating experience".
        return when (type) {
            1 -> "bug"
            0 -> "ask a question"
            2 -> "feedback"
            else -> "Frustrating experience"
        }
    }
}
