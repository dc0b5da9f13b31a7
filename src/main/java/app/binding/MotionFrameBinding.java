/*
 * Holds the inflated motion_frame layout's MotionLayout root and its container view; inflate
 * builds the pair and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class MotionFrameBinding implements ViewBinding {
    public final MotionLayout root;
    public final RelativeLayout container;

    public MotionFrameBinding(MotionLayout root, RelativeLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates motion_frame with no parent. */
    public static MotionFrameBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.telvavia.phone.advice.R.layout.motion_frame, null, false);
        // The cast throws ClassCastException unless the layout root is a MotionLayout; container
        // goes unchecked and is null when the id is absent.
        return new MotionFrameBinding((MotionLayout) root,
                root.findViewById(com.telvavia.phone.advice.R.id.container));
    }
}
