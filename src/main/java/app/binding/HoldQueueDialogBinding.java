/*
 * Holds typed references into the hold_queue_dialog layout: a LinearLayout root, a cross image and
 * three text views. inflate inflates the layout and passes it to bind. bind looks up each child
 * under root with ViewBindings.findChildViewById, one after another, and calls the public
 * constructor only when all are found. That constructor stores the views it is given without
 * searching for anything, so callers may also build the binding from views they already hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

/**
 * View binding for hold_queue_dialog, the pause-queue dialog: the cross, the header, the terms and
 * the pause button.
 */
public final class HoldQueueDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivCross;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvTNC;
    @NonNull
    public final TextView tvPay;

    public HoldQueueDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCross, @NonNull TextView tvHeader,
                                  @NonNull TextView tvTNC, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.ivCross = ivCross;
        this.tvHeader = tvHeader;
        this.tvTNC = tvTNC;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HoldQueueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HoldQueueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hold_queue_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** A missing view fails at once, with its resource name in the message. */
    @NonNull
    public static HoldQueueDialogBinding bind(@NonNull View root) {
        // id always holds the id currently being looked up, so after a failed lookup it names
        // exactly the missing view. The nesting stops at the first null, so later ids are never
        // searched.
        int id = R.id.ivCross;
        ImageView ivCross = ViewBindings.findChildViewById(root, id);
        if (ivCross != null) {
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(root, id);
            if (tvHeader != null) {
                id = R.id.tvTNC;
                TextView tvTNC = ViewBindings.findChildViewById(root, id);
                if (tvTNC != null) {
                    id = R.id.tvPay;
                    TextView tvPay = ViewBindings.findChildViewById(root, id);
                    if (tvPay != null) {
                        // The root cast happens only after all four children are found, and a root
                        // that is not a LinearLayout then throws ClassCastException.
                        return new HoldQueueDialogBinding((LinearLayout) root, ivCross, tvHeader, tvTNC, tvPay);
                    }
                }
            }
        }
        // Example: if ivCross and tvHeader are found but tvTNC is null, id is R.id.tvTNC and the
        // message names tvTNC, while tvPay is never looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
