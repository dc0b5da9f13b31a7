/*
 * Accessibility delegate that gives a view the add-attachment content description. It reads the
 * text through the owning BaseExperienceView's string lookup.
 */
package app.bugreport2;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;

public final class AttachmentAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BaseExperienceView screen;

    public AttachmentAccessibilityDelegate(BaseExperienceView view) {
        this.screen = view;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // This runs after super, so the description replaces whatever the default node setup
        // filled in.
        info.setContentDescription(screen.getStringById(R.string.ibg_bug_report_add_attachment_content_description));
    }
}
