/*
 * Holds a RelativeLayout root with two texts and a panel; the caller supplies the views and a
 * variant number.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DualRelativeBinding implements ViewBinding {
    // Tells which layout this binding was built from
    public final int variant;
    public final RelativeLayout rootLayout;
    public final TextView firstText;
    public final RelativeLayout firstPanel;

    public final TextView secondText;

    public DualRelativeBinding(RelativeLayout rootLayout, TextView firstText, RelativeLayout firstPanel, TextView secondText, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.firstPanel = firstPanel;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        // Both cases return rootLayout, so any variant value, including ones other than 0, gives
        // the same root.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

}
