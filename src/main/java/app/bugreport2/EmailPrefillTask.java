/*
 * Runs one of two steps for the bug report screen, chosen by the action code. Step 0 picks an
 * email to prefill: the current bug's crash metadata email comes first, then the entered email,
 * then the identified user email. It submits the chosen address in a TaskRunnable and then submits
 * step 1. Step 1, and any other code, attaches a CommentTextWatcher to the description view.
 */
package app.bugreport2;

import android.widget.TextView;

import app.analytics2.UuidManager;
import app.core.FeatureState;
import app.dispatch4.TaskRunnable;
import app.featurerequest.comment.CommentTextWatcher;
import app.flags.FeatureFlags;
import app.models.CrashMetadata;
import app.strings.StringUtils;
import app.threads.ExecutorHandle;

import com.instabug.bug.CurrentReportManager;

public final class EmailPrefillTask implements Runnable {
    /**
     * 0 runs the email prefill; any other value attaches the description watcher.
     */
    public final int action;
    public final BugReportScreen presenter;

    public EmailPrefillTask(BugReportScreen bugReportScreen, int i) {
        this.action = i;
        this.presenter = bugReportScreen;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                BugReportScreen bugReportScreen = this.presenter;
                bugReportScreen.getClass();
                String strGetEnteredEmail = UuidManager.getEnteredEmail();
                // Example: an entered email of "  " is blank, so it is replaced by the identified
                // user email when CRASHES_CUSTOM_IDENTIFIED_EMAIL is DISABLED. In every other flag
                // state it becomes null.
                if (strGetEnteredEmail == null || StringUtils.isBlank(strGetEnteredEmail)) {
                    if (FeatureFlags.getState("CRASHES_CUSTOM_IDENTIFIED_EMAIL") == FeatureState.DISABLED) {
                        strGetEnteredEmail = UuidManager.getIdentifiedUserEmail();
                    } else {
                        strGetEnteredEmail = null;
                    }
                }
                String eMail = null;
                if (CurrentReportManager.getInstance().bug != null) {
                    CrashMetadata crashMetadata = CurrentReportManager.getInstance().bug.crashMetadata;
                    String metadataEmail;
                    if (crashMetadata != null) {
                        metadataEmail = crashMetadata.email;
                    } else {
                        metadataEmail = null;
                    }
                    // A non-empty crash metadata email wins over the entered or identified one.
                    // Empty strings count as missing at both levels.
                    if (metadataEmail != null && !metadataEmail.isEmpty()) {
                        eMail = metadataEmail;
                    } else if (strGetEnteredEmail != null && !strGetEnteredEmail.isEmpty()) {
                        eMail = strGetEnteredEmail;
                    }
                    if (eMail != null) {
                        // The chosen address is handed to a TaskRunnable for the screen, with code
                        // 19. With no non-empty candidate, nothing is submitted.
                        ExecutorHandle.execute(new TaskRunnable(bugReportScreen, eMail, 19));
                    }
                }
                // Step 1 is submitted even when no bug exists or no email was found, so every
                // prefill run is followed by the watcher step.
                ExecutorHandle.execute(new EmailPrefillTask(bugReportScreen, 1));
                break;
            default:
                TextView textView = this.presenter.descriptionView;
                // Without a description view, no watcher is added.
                if (textView != null) {
                    textView.addTextChangedListener(new CommentTextWatcher(this.presenter, 1));
                }
                break;
        }
    }
}
