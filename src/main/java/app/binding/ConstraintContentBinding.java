package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.support.LogSyncer;
import app.ui.holder.ViewHolderBundle;

/**
 * Binding for a ConstraintLayout root plus two caller-supplied objects, logSyncer and
 * holderBundle. getRoot returns only the layout.
 */
public final class ConstraintContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LogSyncer logSyncer;
    public final ViewHolderBundle holderBundle;

    public ConstraintContentBinding(ConstraintLayout rootView, LogSyncer logSyncer, ViewHolderBundle holderBundle) {
        this.rootView = rootView;
        this.logSyncer = logSyncer;
        this.holderBundle = holderBundle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
