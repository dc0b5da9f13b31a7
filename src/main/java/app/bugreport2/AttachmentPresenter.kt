package app.bugreport2

import app.attachments.Attachment
import app.tasks2.BaseDataSource
import app.ui.holder.ViewHolderBundle
import com.instabug.bug.userConsent.UserConsent
import java.lang.ref.WeakReference

/**
 * Presenter of a report screen (bug, question, feedback, frustrating experience): holds the view
 * weakly ([b], [viewReference], [view]) and the action the user asked for ([action]), which runs once no
 * state-building work is pending ([pendingActions]). Subclasses give the screen's title, hint and
 * label and say whether it has extra fields; the report flow overrides the action hooks.
 */
abstract class AttachmentPresenter(view: BugReportView, @JvmField val bundle: ViewHolderBundle) : BaseDataSource(view) {
    @JvmField
    var b: Any? = delegate

    /** The weak reference to the view (the same as [viewReference]). */
    @JvmField
    val view: Any? = viewReference

    /** The same weak reference, typed for the permission flow. */
    @JvmField
    val hostReference: WeakReference<*>? = viewReference as WeakReference<*>?

    /** True while a storage permission prompt is pending; the attach action ignores taps meanwhile. */
    @JvmField
    var permissionRequested: Boolean = false

    // the report's attachments, the ones being removed, and the consent rows the screen shows
    @JvmField
    val attachments: MutableList<Attachment> = ArrayList()

    @JvmField
    val pendingAttachments: MutableSet<Attachment> = HashSet()

    @JvmField
    var consentItems: List<UserConsent>? = null

    @JvmField
    var pendingActions: Int = 0

    @JvmField
    var action: BugReportAction = BugReportAction.NONE

    abstract val title: String

    abstract val hint: String

    abstract fun hasExtraFields(): Boolean

    /** Whether the attachment is being removed; such an attachment ignores clicks. */
    fun isPending(attachment: Attachment): Boolean = pendingAttachments.contains(attachment)

    /** The title the report's previews and editors show. */
    fun reportTitle(): String = title

    abstract fun getLabel(): String

    /**
     * Sends the report: the message and email typed go with it (an invalid email shows the
     * field's error and nothing is sent), it is queued for the server (kept while
     * offline, see ReportsSyncManager) and the screen closes with its thanks; the action is done.
     */
    open fun sendBug() {
        action = BugReportAction.NONE
        val screen = currentView() as? BaseExperienceView ?: return
        val bug = com.instabug.bug.CurrentReportManager.getInstance().bug ?: return
        val email = screen.firstInput?.text?.toString()?.trim().orEmpty()
        // An email the user typed must be one; the report is not sent until it is.
        if (email.isNotEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            screen.firstInput?.error = screen.getString(com.instabug.bug.R.string.instabug_err_invalid_email)
            return
        }
        bug.message = screen.descriptionEditText?.text?.toString()
        reportsync.ReportsSyncManager.queue(bug, email)
        com.instabug.bug.CurrentReportManager.getInstance().bug = null
        ReportActionTask(screen, 4).run()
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

    /** Shows the ways to add an attachment: the report's content gives way to the expanded attachments sheet. */
    open fun showAddAttachmentOptions() {
        val screen = (viewReference as WeakReference<*>?)?.get() as? BugReportScreen ?: return
        screen.contentView?.visibility = android.view.View.GONE
        screen.bottomSheet?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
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

    // what accessibility reads for the report's message field
    /** The screen's hint, the text a screen reader gives the message field. */
    fun getDisplayText(): String = hint
}
