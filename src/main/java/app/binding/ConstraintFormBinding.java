/*
 * Wraps a ConstraintLayout root to satisfy ViewBinding. getRoot returns the first constructor
 * argument.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Only rootView is stored, so this binding exposes no other view, whatever the remaining
     * arguments hold.
     */
    public ConstraintFormBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
