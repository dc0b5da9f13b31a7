/*
 * Gives a screen reader a spoken label for one option row and names its click action with the
 * localized select text. The label is built from the row's 1-based position, the option count, the
 * option text and a selected or unselected phrase. The selection flag is fixed at construction,
 * which is why getView creates a new delegate on each bind.
 */
package survey.mcq;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.survey.R;

import accessibility.AccessibilityTexts;

public final class OptionAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final McqOptionsAdapter adapter;
    public final int position;
    public final boolean selected;

    public OptionAccessibilityDelegate(McqOptionsAdapter adapter, int position, boolean selected) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.selected = selected;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        Resources res = host.getResources();
        String optionDescription = AccessibilityTexts.getSelectionDescription(res, selected);
        // position + 1 gives a 1-based spoken index, so the first of four options is read with 1
        // and 4.
        String description = res.getString(R.string.ib_msq_item_description, position + 1,
                adapter.getCount(), adapter.getItem(position), optionDescription);
        info.setImportantForAccessibility(true);
        info.setText(description);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK,
                res.getString(R.string.ib_action_select)));
    }
}
