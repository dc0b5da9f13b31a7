/*
 * After the default node setup, gives the node the description passed in as its content
 * description. It also labels the click action (16 is ACTION_CLICK) with the localized visual
 * steps disclaimer string, which accessibility services can present as the name of that action.
 */
package app.bugreport2;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;

public final class VisualStepsAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final String description;
    public final BugReportScreen presenter;

    public VisualStepsAccessibilityDelegate(BugReportScreen bugReportScreen, String str) {
        this.presenter = bugReportScreen;
        this.description = str;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setContentDescription(this.description);
        accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, this.presenter.getLocalizedString(R.string.ibg_bug_report_visual_steps_disclaimer_action_description)));
    }
}
