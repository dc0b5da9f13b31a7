/*
 * Keeps the screen's bottom sheet collapsed: every state change reported to this callback sets the
 * sheet back to state 4 (STATE_COLLAPSED), and slide progress is ignored.
 */
package app.bugreport2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BugReportScreen presenter;

    public BottomSheetHideCallback(BugReportScreen bugReportScreen) {
        this.presenter = bugReportScreen;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float f) {
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i) {
        // Nothing happens while the screen's bottomSheet field is null.
        if (this.presenter.bottomSheet != null) {
            this.presenter.bottomSheet.setState(4);
        }
    }
}
