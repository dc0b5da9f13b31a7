/*
 * Runnable for the storage-permission outcome in a bug report. Mode 0 shows the permission
 * rationale; any other mode records the grant and resumes adding an attachment.
 */
package app.bugreport2;

import app.helpers.MultiModeAction;

import misc.PermissionTracker;

import app.session6.SessionStore;

public final class StoragePermissionTask
implements Runnable {
    public final int mode;
    public final BugReportView presenter;

    public StoragePermissionTask(BugReportView bugReportView, int mode) {
        this.mode = mode;
        this.presenter = bugReportView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Although it is written first, default runs only for modes other than 0. Case 0 falls
            // out of the switch to the rationale code below.
            default: {
                SessionStore.logVerbose("IBG-BR", "READ_EXTERNAL_STORAGE Permission granted");
                com.instabug.bug.CurrentReportManager manager = com.instabug.bug.CurrentReportManager.getInstance();
                // Sets the manager's waiting flag and the ADD_ATTACHMENT return action before the
                // view is told that permission was granted.
                manager.waitingOutside = true;
                manager.returnAction = com.instabug.bug.ReturnAction.ADD_ATTACHMENT;
                MultiModeAction.getInstance().getClass();
                PermissionTracker.markGranted();
                ((BaseExperienceView)(BaseExperienceView)this.presenter).onStoragePermissionGranted();
                return;
            }
            case 0: 
        }
        SessionStore.logVerbose("IBG-BR", "Showing storage permission rational dialog");
        ((BaseExperienceView)((Object)this.presenter)).showStorageRationale();
    }
}
