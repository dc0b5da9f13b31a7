/*
 * Pairs a RelativeLayout root with a toolbar binding, both supplied by the caller. getRoot returns
 * the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeContainerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ToolbarBinding toolbarBinding;

    public RelativeContainerBinding(RelativeLayout rootView, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
