/*
 * Accessibility delegate that sets a node's text and marks it as hint text, with kind selecting
 * the content type. Kind 0 expects a String, used as is. Any other kind expects an
 * AttachmentPresenter and uses its display text.
 */
package app.bugreport2;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class TextAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final Object content;
    public final int kind;

    public TextAccessibilityDelegate(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override  // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        switch (this.kind) {
            // Content is cast without a check, so any non-String value here throws
            // ClassCastException.
            case 0: {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setText((String) this.content);
                accessibilityNodeInfoCompat.setShowingHintText(true);
                return;
            }
            default: {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                AttachmentPresenter attachmentPresenter = (AttachmentPresenter) this.content;
                // A null presenter leaves the text unset but still sets the hint flag.
                if (attachmentPresenter != null) {
                    accessibilityNodeInfoCompat.setText(attachmentPresenter.getDisplayText());
                }
                accessibilityNodeInfoCompat.setShowingHintText(true);
            }
        }
    }
}
