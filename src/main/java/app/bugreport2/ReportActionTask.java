/*
 * Runs one bug report screen action, chosen by the code given at construction. Codes 0 and 1 open
 * the attachment options or request the storage or media permission for picking an image; both go
 * through the screen's AttachmentPresenter and both stop at four attachments. Code 2 starts a
 * screen recording or asks for microphone permission. Code 3 toggles the bottom sheet between
 * collapsed and expanded. Any other code either opens the thanks screen or clears the cached video
 * path and finishes the host activity. All these paths read the shared CurrentReportManager bug.
 */
package app.bugreport2;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import app.attachments.AttachmentHandler;
import base.BaseFragment;
import caches.CacheEntry;
import caches.Registry;
import app.callback.ConsentLevels;
import app.config.ReportConfig;
import app.helpers.MultiModeAction;
import app.recording.RecordingSession;
import app.session6.SessionStore;
import app.tasks2.BaseDataSource;

import com.instabug.bug.R;
import com.instabug.bug.CurrentReportManager;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import java.lang.ref.Reference;

import comparisons.ComparisonsKt;

public final class ReportActionTask implements Runnable {
    /**
     * Selects the branch: 0, 1, 2 or 3, while any other value takes the default.
     */
    public final int action;
    public final BugReportScreen presenter;

    public ReportActionTask(BugReportScreen bugReportScreen, int i) {
        this.action = i;
        this.presenter = bugReportScreen;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                String str;
                if (CurrentReportManager.getInstance().bug != null) {
                    // With 4 or more attachments, the limit message is shown and no options open;
                    // below 4, the presenter shows them.
                    if (CurrentReportManager.getInstance().bug.getAttachmentsCount() >= 4) {
                        BugReportScreen.showAttachmentLimitReached(this.presenter);
                        return;
                    }
                    BugReportScreen bugReportScreen = this.presenter;
                    // The screen's presenter field must hold an AttachmentPresenter, or the cast
                    // throws ClassCastException.
                    BaseDataSource basePresenter = bugReportScreen.presenter;
                    if (basePresenter != null) {
                        ((AttachmentPresenter) basePresenter).showAddAttachmentOptions();
                        return;
                    }
                    str = "Presenter is null";
                } else {
                    str = "Bug is null";
                }
                // Both failure paths log at verbose level under the IBG-BR tag and do nothing
                // else.
                SessionStore.logVerbose("IBG-BR", str);
                return;
            }
            case 1: {
                String str;
                if (CurrentReportManager.getInstance().bug != null) {
                    if (CurrentReportManager.getInstance().bug.getAttachmentsCount() >= 4) {
                        BugReportScreen.showAttachmentLimitReached(this.presenter);
                        return;
                    }
                    BugReportScreen bugReportScreen = this.presenter;
                    BaseDataSource basePresenter = bugReportScreen.presenter;
                    if (basePresenter != null) {
                        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) basePresenter;
                        // When permissionRequested is already set, the action ends without
                        // requesting anything.
                        if (attachmentPresenter.permissionRequested) {
                            return;
                        }
                        // waitingOutside is set before the view reference is checked, so it stays
                        // true even when no view is found.
                        CurrentReportManager.getInstance().waitingOutside = true;
                        Reference viewReference = attachmentPresenter.hostReference;
                        if (viewReference != null) {
                            BugReportView delegate = (BugReportView) viewReference.get();
                            if (delegate != null) {
                                String str2 = "android.permission.READ_EXTERNAL_STORAGE";
                                // API 33 and later read images through READ_MEDIA_IMAGES, which
                                // replaced READ_EXTERNAL_STORAGE for that purpose on those
                                // versions.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    str2 = "android.permission.READ_MEDIA_IMAGES";
                                }
                                // The view must be a BaseFragment. 3873 is the request code, and
                                // the StoragePermissionTask objects with codes 0 and 1 are passed
                                // to requestPermissionIfNeeded as its two callbacks.
                                ComparisonsKt.requestPermissionIfNeeded((BaseFragment) delegate, str2, 3873, new StoragePermissionTask(delegate, 0), new StoragePermissionTask(delegate, 1));
                                return;
                            }
                        }
                        return;
                    }
                    str = "Presenter is null";
                } else {
                    str = "Bug is null";
                }
                SessionStore.logVerbose("IBG-BR", str);
                return;
            }
            case 2:
                if (CurrentReportManager.getInstance().bug != null) {
                    // Recording needs room for one more attachment and an enabled session. If
                    // either check fails, control reaches the limit message below, so a disabled
                    // session shows it too.
                    if (CurrentReportManager.getInstance().bug.getAttachmentsCount() < 4) {
                        MultiModeAction.getInstanceE();
                        if (MultiModeAction.getSessionState().enabled) {
                            BugReportScreen bugReportScreen2 = this.presenter;
                            bugReportScreen2.getClass();
                            // The shared AttachmentHandler is created lazily, with the arguments
                            // 15 and false, the first time this branch needs it.
                            if (AttachmentHandler.instance == null) {
                                AttachmentHandler.instance = new AttachmentHandler(15, false);
                            }
                            AttachmentHandler.instance.getClass();
                            RecordingSession recordingSession = RecordingSession.getInstance();
                            // A recording that is already running leads to the encoder-busy toast
                            // instead, shown only when the screen has a context.
                            if (!recordingSession.recording) {
                                if (bugReportScreen2.getActivity() == null) {
                                    return;
                                }
                                // 0 is PackageManager.PERMISSION_GRANTED. With audio permission,
                                // recording starts at once; without it, the fragment asks for
                                // RECORD_AUDIO with request code 177 and the action ends.
                                if (ContextCompat.checkSelfPermission(bugReportScreen2.getActivity(), "android.permission.RECORD_AUDIO") == 0) {
                                    bugReportScreen2.startRecording();
                                    return;
                                } else {
                                    bugReportScreen2.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 177);
                                    return;
                                }
                            }
                            if (bugReportScreen2.getContext() != null) {
                                Toast.makeText(bugReportScreen2.getContext().getApplicationContext(), R.string.instabug_str_video_encoder_busy, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                    BugReportScreen.showAttachmentLimitReached(this.presenter);
                    return;
                }
                SessionStore.logVerbose("IBG-BR", "Bug is null");
                return;
            case 3:
                BugReportScreen bugReportScreen3 = this.presenter;
                // The content view and the sheet must both exist, or the toggle does nothing.
                if (bugReportScreen3.contentView != null && bugReportScreen3.bottomSheet != null) {
                    // 4 is STATE_COLLAPSED and 3 is STATE_EXPANDED. A collapsed sheet hides the
                    // content and expands; any other state collapses.
                    if (bugReportScreen3.bottomSheet.getState() == 4) {
                        bugReportScreen3.contentView.setVisibility(View.GONE);
                        bugReportScreen3.bottomSheet.setState(3);
                        break;
                    } else {
                        bugReportScreen3.bottomSheet.setState(4);
                        break;
                    }
                }
                break;
            default:
                boolean ticketThanks;
                // Without a report config, the thanks screen counts as enabled.
                ReportConfig current = com.instabug.bug.SharedHelpers.getReportConfig();
                if (current == null) {
                    ticketThanks = true;
                } else {
                    ticketThanks = current.thanksEnabled;
                }
                BugReportScreen bugReportScreen4 = this.presenter;
                // Example: thanks enabled and consent not granted opens InstabugThanksActivity for
                // result 3940. Thanks enabled with consent granted, or thanks disabled, takes the
                // finish path instead.
                if (ticketThanks && !ConsentLevels.levels.isGranted()) {
                    ComponentActivity activity = bugReportScreen4.getActivity();
                    if (activity != null) {
                        activity.startActivityForResult(new Intent(activity, InstabugThanksActivity.class), 3940);
                    }
                } else if (bugReportScreen4.hostReference != null) {
                    // The finish path runs only when hostReference is non-null; it casts the
                    // screen's host field to ReportingContainerActivity.
                    ReportingContainerActivity reportingContainerActivityBugReportScreen = (ReportingContainerActivity) bugReportScreen4.host;
                    reportingContainerActivityBugReportScreen.getClass();
                    // Before the activity finishes, the video.path entry is removed from the cache
                    // registered as DEFAULT_IN_MEMORY_CACHE_KEY, if that cache exists.
                    CacheEntry memoryCache = Registry.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
                    if (memoryCache != null) {
                        memoryCache.remove("video.path");
                    }
                    reportingContainerActivityBugReportScreen.finish();
                    break;
                }
                break;
        }
    }
}
