/*
 * On every global layout pass, estimates whether the soft keyboard is open by measuring how much
 * of the window lies below the visible display frame. It writes the result into the screen's
 * keyboardOpen and contentHidden flags. An open keyboard collapses the bottom sheet and hides the
 * arrow handle; a closed one may show the handle again.
 */
package app.bugreport2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BugReportScreen presenter;

    public KeyboardVisibilityListener(BugReportScreen bugReportScreen) {
        this.presenter = bugReportScreen;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Layout passes that arrive before the screen has an activity and a root layout are
        // ignored.
        if (this.presenter.getActivity() == null || this.presenter.rootLayout == null) {
            return;
        }
        Rect rect = new Rect();
        this.presenter.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Example: a root height of 2000 with a visible bottom of 1400 leaves 600 px covered,
        // which is above the 300 px threshold, so the keyboard counts as open. A visible bottom of
        // 1900 leaves 100 px and counts as closed.
        int height = this.presenter.getActivity().getWindow().getDecorView().getRootView().getHeight();
        // the keyboard counts as open when it covers more than 15% of the window
        if (height - rect.bottom <= ((double) height) * 0.15d) {
            this.presenter.contentHidden = false;
            this.presenter.keyboardOpen = false;
            BugReportScreen bugReportScreen = this.presenter;
            // With the keyboard closed, the arrow is shown again only when layoutCount is above 1;
            // otherwise its visibility stays as it was.
            if (bugReportScreen.layoutCount > 1 && this.presenter.arrowHandle != null) {
                this.presenter.arrowHandle.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.presenter.keyboardOpen = true;
        // Opening the keyboard collapses the sheet (4 is STATE_COLLAPSED). The arrow is made
        // INVISIBLE, so it keeps its layout space.
        if (this.presenter.bottomSheet != null) {
            this.presenter.bottomSheet.setState(4);
        }
        this.presenter.contentHidden = true;
        if (this.presenter.arrowHandle != null) {
            this.presenter.arrowHandle.setVisibility(View.INVISIBLE);
        }
    }
}
