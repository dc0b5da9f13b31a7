/*
 * After the default node setup, sets the node's text to the collapse description, localized
 * through the screen, so accessibility services receive that description as the node's text.
 */
package app.bugreport2;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;

public final class CollapseAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BugReportScreen presenter;

    public CollapseAccessibilityDelegate(BugReportScreen bugReportScreen) {
        this.presenter = bugReportScreen;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The default setup runs first so that the text set below overwrites whatever text it
        // filled in.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setText(this.presenter.getLocalizedString(R.string.ibg_bug_report_arrow_handler_collapse_description));
    }
}
