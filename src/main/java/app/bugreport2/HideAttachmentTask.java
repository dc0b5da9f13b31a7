package app.bugreport2;

import android.view.View;
import com.instabug.bug.R;

/**
 * Hides the add-attachment button and expands the sheet (3 is STATE_EXPANDED). Each
 * step is skipped when its target is missing.
 */
public final class HideAttachmentTask implements Runnable {
    public final BugReportScreen presenter;

    public HideAttachmentTask(BugReportScreen bugReportScreen) {
        this.presenter = bugReportScreen;
    }

    @Override
    public final void run() {
        if (this.presenter.findViewById(R.id.instabug_add_attachment) != null) {
            this.presenter.findViewById(R.id.instabug_add_attachment).setVisibility(View.GONE);
        }
        if (this.presenter.bottomSheet != null) {
            this.presenter.bottomSheet.setState(3);
        }
    }
}
