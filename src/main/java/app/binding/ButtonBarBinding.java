/*
 * Inflates a dialog layout and keeps its root row, its button and its two text views, so callers
 * reach them without their own lookups; getRoot hands back that root row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final TextView heading;
    public final TextView subheading;

    public ButtonBarBinding(LinearLayout root, Button button, TextView textView, TextView textView2) {
        this.root = root;
        this.button = button;
        this.heading = textView;
        this.subheading = textView2;
    }

    /** Inflates dialog_extension_voip with no parent. */
    public static ButtonBarBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.telvavia.phone.advice.R.layout.dialog_extension_voip, null, false);
        // The findViewById results go in unchecked, so a layout without one of these ids leaves
        // that field null instead of failing here; the root must be a LinearLayout or the cast
        // throws ClassCastException.
        return new ButtonBarBinding((LinearLayout) root,
                root.findViewById(com.telvavia.phone.advice.R.id.button),
                root.findViewById(com.telvavia.phone.advice.R.id.heading),
                root.findViewById(com.telvavia.phone.advice.R.id.subheading));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
