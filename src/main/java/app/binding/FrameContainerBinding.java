/*
 * Pairs a FrameLayout root with a toolbar binding, both supplied by the caller. getRoot returns
 * the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ToolbarBinding toolbarBinding;

    public FrameContainerBinding(FrameLayout rootView, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
