package app.bugreport2

import app.ui.holder.ViewHolderBundle
import java.lang.ref.WeakReference

/**
 * Presenter of a report screen (bug, question, feedback, frustrating experience): holds the view
 * weakly ([b], [viewReference]) and the action the user asked for ([action]), which runs once no
 * state-building work is pending ([pendingActions]). Subclasses give the screen's title, hint and
 * label and say whether it has extra fields; the report flow overrides the action hooks.
 */
abstract class AttachmentPresenter(view: BugReportView, @JvmField val bundle: ViewHolderBundle) {
    @JvmField
    var b: Any? = WeakReference(view)

    @JvmField
    var viewReference: Any? = b

    @JvmField
    var pendingActions: Int = 0

    @JvmField
    var action: BugReportAction = BugReportAction.NONE

    abstract val title: String

    abstract val hint: String

    abstract fun hasExtraFields(): Boolean

    abstract fun getLabel(): String

    /** Sends the report; the action is done. */
    open fun sendBug() {
        action = BugReportAction.NONE
    }

    /** Opens the capture of another screenshot; the action is done. */
    open fun takeExtraScreenshot() {
        action = BugReportAction.NONE
    }

    /** Starts the screen recording; the action is done. */
    open fun recordVideo() {
        action = BugReportAction.NONE
    }

    /** Shows the report's attachments again (the view reads them when it redraws). */
    open fun refreshAttachments() {
        currentView()?.let { refreshView(this, it) }
    }

    private fun currentView(): BugReportView? = (viewReference as WeakReference<*>?)?.get() as BugReportView?

    companion object {
        /**
         * Brings the view up to date with the presenter: a pending action runs once nothing is
         * pending any more. A gone view is left alone.
         */
        @JvmStatic
        fun refreshView(presenter: AttachmentPresenter, view: BugReportView?) {
            if (view == null || presenter.pendingActions > 0) return
            when (presenter.action) {
                BugReportAction.SEND_BUG -> presenter.sendBug()
                BugReportAction.TAKE_EXTRA_SCREENSHOT -> presenter.takeExtraScreenshot()
                BugReportAction.RECORD_VIDEO -> presenter.recordVideo()
                BugReportAction.NONE -> {}
            }
        }
    }
}
