/*
 * Adds one custom accessibility action to the node of whichever view this delegate is attached to.
 * The action is labelled with a localized scroll description taken from the dialog.
 */
package app.bugreport.prompt;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;

public final class ListAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final PromptOptionsDialogFragment dialog;

    public ListAccessibilityDelegate(PromptOptionsDialogFragment promptOptionsDialogFragment) {
        super();
        this.dialog = promptOptionsDialogFragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The label is looked up through the dialog each time node info is built rather than being
        // cached.
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(0x1000, this.dialog.getLocalizedString(R.string.ibg_prompt_options_list_view_scroll_description)));
    }
}
