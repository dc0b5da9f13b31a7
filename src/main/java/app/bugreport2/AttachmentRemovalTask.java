/*
 * Runnable that removes a bug-report attachment in two stages, chosen by mode. Mode 0 drops the
 * attachment from the current report and from the presenter, then deletes its local file. When the
 * delete succeeds, it posts a mode-1 task through ExecutorHandle. Any other mode removes the same
 * attachment from the adapter's items of the presenter's view, if that view is still alive, and
 * refreshes the list.
 */
package app.bugreport2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.session6.SessionStore;

import app.threads.ExecutorHandle;

import adapter.WrapperHolder;

import app.attachments.Attachment;
import app.report.AttachmentType;

import caches.CacheEntry;
import caches.Registry;

public final class AttachmentRemovalTask implements Runnable {
    public final int mode;
    public final AttachmentPresenter presenter;
    public final Attachment attachment;

    public AttachmentRemovalTask(AttachmentPresenter presenter, Attachment attachment, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AttachmentPresenter attachmentPresenter = this.presenter;
                Attachment attachment = this.attachment;
                attachmentPresenter.getClass();
                SessionStore.logVerbose("IBG-BR", "Removing attachment: " + attachment.name);
                // The report may already be gone, so the list removal runs only while a current
                // bug exists.
                if (com.instabug.bug.CurrentReportManager.getInstance().bug != null) {
                    com.instabug.bug.CurrentReportManager.getInstance().bug.g().remove(attachment);
                }
                if (attachment.localPath != null) {
                    File file = new File(attachment.localPath);
                    // Both video types only add logging here; their file is still deleted below
                    // like any other attachment.
                    if (AttachmentType.EXTRA_VIDEO.equals(attachment.type) || AttachmentType.GALLERY_VIDEO.equals(attachment.type)) {
                        SessionStore.logVerbose("IBG-BR", "Removing video attachment");
                        CacheEntry memoryCache = Registry.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
                        if (memoryCache != null && memoryCache.getValue("video.path") != null) {
                            SessionStore.logVerbose("IBG-BR", "video attachment removed successfully");
                        }
                        if (com.instabug.bug.CurrentReportManager.getInstance().bug != null) {
                            com.instabug.bug.CurrentReportManager.getInstance().bug.getClass();
                        }
                    }
                    // The view refresh is queued only when the file is actually deleted. A null
                    // path or a failed delete leaves the adapter list untouched by this task.
                    if (file.delete()) {
                        SessionStore.logVerbose("IBG-BR", "attachment removed successfully");
                        ExecutorHandle.post(new AttachmentRemovalTask(attachmentPresenter, attachment, 1));
                    }
                }
                // These run whatever happened to the file, so the presenter forgets the attachment
                // even when deletion failed.
                attachment.removed = true;
                attachmentPresenter.attachments.remove(attachment);
                break;
            }
            default: {
                Object object;
                // The view is held weakly; a collected or unset view skips the refresh.
                Reference weakReference = (WeakReference) this.presenter.view;
                if (weakReference != null && (object = weakReference.get()) != null) {
                    BaseExperienceView baseExperienceView = (BaseExperienceView)object;
                    if (baseExperienceView.adapter != null) {
                        ((WrapperHolder)baseExperienceView.adapter).items.remove(this.attachment);
                        baseExperienceView.adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
