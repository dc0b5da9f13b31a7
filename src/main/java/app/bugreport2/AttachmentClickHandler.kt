/*
 * Turns one click on a bug report attachment row into an action chosen by the clicked view's id.
 * Image clicks open the attachment for viewing or annotation, the remove button schedules a
 * background removal, and video clicks open a player. All three actions are skipped when the
 * presenter reports the attachment as pending. Image opens go to a ReproStepsPreviewFragment
 * inside the reporting activity when accessibility is on, and otherwise to an AnnotationFragment
 * with a shared-element transition from the thumbnail. After any branch, the host's pending
 * runnable is taken off its handler and cleared.
 */
package app.bugreport2

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.annotation.AnnotationFragment
import report.ErrorReportBuilder
import app.reporting.ReproStepsPreviewFragment
import app.attachments.Attachment as AstroSearchFilter
import app.survey.SurveyFragment
import app.threads.ExecutorHandle
import com.instabug.bug.R
import com.instabug.bug.view.reporting.ReportingContainerActivity
import java.io.File

/**
 * Holds one click: viewId picks the action, itemView is the row searched for the thumbnail
 * ImageView, and descriptor is the attachment acted on. Nothing happens until run is called.
 */
class AttachmentClickHandler(
    private val host: BugReportScreen,
    private val viewId: Int,
    private val itemView: View,
    private val descriptor: AstroSearchFilter
) : Runnable {

    // Handles a click on an attachment item, chosen by the clicked view's id
    override fun run() {
        val screen = host
        val current = descriptor
        val clickedId = viewId

        // The thumbnail and its edit button both lead to the same open flow.
        if (clickedId == R.id.instabug_attachment_img_item ||
            clickedId == R.id.instabug_btn_image_edit_attachment
        ) {
            val attachmentsPresenter = host.presenter
            // A null presenter or an attachment already pending ends the image flow without any
            // action.
            if (attachmentsPresenter != null &&
                !(attachmentsPresenter as AttachmentPresenter).isPending(current)
            ) {
                // prepareAttachmentPreview runs before the local path is checked, so it is called
                // even for an attachment with no local path.
                screen.prepareAttachmentPreview()
                val filePath = current.localPath
                if (filePath != null) {
                    val imageView = itemView.findViewById<View>(R.id.instabug_img_attachment) as ImageView?
                    if (imageView != null) {
                        // With accessibility enabled, the image goes to the steps preview fragment
                        // instead of the annotation editor, and no shared-element transition is
                        // set up.
                        if (ErrorReportBuilder.isAccessibilityEnabled()) {
                            // The thumbnail's content description serves as the screen name, and
                            // also as the title when the screen has no presenter.
                            val screenName = imageView.contentDescription.toString()
                            val presenter = screen.presenter as AttachmentPresenter?
                            val title = if (presenter != null) presenter.reportTitle() else screenName
                            val activityRef = screen.activityRef
                            // Without an activity no preview is shown, and the activity must be a
                            // ReportingContainerActivity for the cast to succeed.
                            if (activityRef != null) {
                                val activity = activityRef as ReportingContainerActivity
                                val container = com.instabug.library.R.id.instabug_fragment_container
                                activity.K(container)
                                val fm = activity.supportFragmentManager
                                val fragment = ReproStepsPreviewFragment()
                                val args = Bundle()
                                args.putString("title", title)
                                args.putString("screen_name", screenName)
                                args.putString("uri", filePath)
                                fragment.setArguments(args)
                                FragmentHelper.replaceFragment(fm, container, fragment, "visual_user_step_preview", true)
                            }
                        } else {
                            val presenter = screen.presenter
                            if (presenter != null) {
                                val title = (presenter as AttachmentPresenter).reportTitle()
                                val filePath2 = current.localPath
                                if (filePath2 != null) {
                                    // Actions are disabled before the checks below, so they are
                                    // turned off whether or not the annotation fragment ends up
                                    // opening.
                                    screen.setActionsEnabled(false)
                                    // This is null when the screen has no fragment manager, and
                                    // every later step that needs the transaction is then skipped.
                                    val fm = if (screen.fragmentManager != null) {
                                        screen.fragmentManager!!.beginTransaction()
                                    } else {
                                        null
                                    }
                                    val uri = Uri.fromFile(File(current.localPath))
                                    // A shared element is only registered when the thumbnail has a
                                    // transition name, so the annotation screen can animate from
                                    // it.
                                    val transitionName = ViewCompat.getTransitionName(imageView)
                                    if (transitionName != null && fm != null) {
                                        fm.addSharedElement(imageView, transitionName)
                                    }
                                    // The editor opens only while the thumbnail holds a
                                    // BitmapDrawable, meaning its image has loaded; a null
                                    // drawable skips the open.
                                    if (imageView.getDrawable() as BitmapDrawable? != null && fm != null) {
                                        val container = R.id.instabug_fragment_container
                                        val path = current.name
                                        val fragment = AnnotationFragment()
                                        val args = Bundle()
                                        args.putString("title", title)
                                        args.putParcelable("image_uri", uri)
                                        args.putString("name", path)
                                        fragment.setArguments(args)
                                        // commitAllowingStateLoss lets the transaction run even
                                        // after the activity has saved its state, at the risk of
                                        // losing it if that state is restored.
                                        fm.replace(container, fragment, "annotation")
                                            .addToBackStack("annotation")
                                            .commitAllowingStateLoss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (clickedId == R.id.instabug_btn_remove_attachment) {
            val presenter = host.presenter
            if (presenter != null) {
                val attachmentsPresenter = presenter as AttachmentPresenter
                if (!attachmentsPresenter.isPending(current)) {
                    // The attachment is added to pendingAttachments before AttachmentRemovalTask
                    // goes to ExecutorHandle, so it is already marked pending once removal is
                    // scheduled.
                    val state = attachmentsPresenter.pendingAttachments
                    state.add(current)
                    ExecutorHandle.execute(AttachmentRemovalTask(attachmentsPresenter, current, 0))
                }
            }
        } else if (clickedId == R.id.instabug_attachment_video_item) {
            val videoPath = current.localPath
            if (videoPath != null) {
                val presenter = host.presenter
                if (presenter != null && !(presenter as AttachmentPresenter).isPending(current)) {
                    val path = current.localPath
                    // The player is added rather than replacing anything, so the report fragment
                    // stays underneath and the back-stack entry "play video" returns to it.
                    if (path != null && host.fragmentManager != null) {
                        val fm = host.fragmentManager!!.beginTransaction()
                        val container = R.id.instabug_fragment_container
                        val fragment = SurveyFragment()
                        val args = Bundle()
                        args.putString("video.uri", path)
                        fragment.setArguments(args)
                        fm.add(container, fragment, "video_player")
                            .addToBackStack("play video")
                            .commitAllowingStateLoss()
                    } else {
                        // This branch runs when no fragment manager exists: it shows the
                        // placeholder view and hides the image view. A visibility of 0 is
                        // View.VISIBLE.
                        val placeholder = host.mediaViews.placeholderView
                        if (placeholder == null ||
                            placeholder.getVisibility() != 0
                        ) {
                            val container = host.mediaViews.placeholderView
                            if (container != null) {
                                container.setVisibility(View.VISIBLE)
                            }
                        }
                        val imageView = host.mediaViews.imageView
                        if (imageView != null && imageView.getVisibility() == 0) {
                            val hidden = host.mediaViews.imageView
                            if (hidden != null) {
                                hidden.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }
        }

        // This runs after every branch, including ids that match none of them. The host's pending
        // runnable is always dropped, even when there is no handler to remove it from.
        val handler = host.handler
        if (handler != null) {
            val runnable = host.pendingRunnable
            if (runnable != null) {
                handler.removeCallbacks(runnable)
            }
        }
        host.pendingRunnable = null
    }
}
