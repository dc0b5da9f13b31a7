package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a LinearLayout root and one Button. getRoot returns that LinearLayout.
 */
public final class ButtonBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;

    public ButtonBarBinding(LinearLayout root, Button button, TextView textView, TextView textView2) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
