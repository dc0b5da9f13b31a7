/*
 * Binds the leave-queue dialog, whose LinearLayout root holds a cross image, a message text, and
 * cancel and leave text buttons. bind finds all four views first with
 * ViewBindings.findChildViewById and only then builds the holder through the public constructor,
 * which just stores what it is given. inflate creates the dialog view and passes it to bind.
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
 * View binding for leave_multi_queue_dialog, the leave-queue confirmation: the cross, the message
 * and the cancel and leave buttons.
 */
public final class LeaveMultiQueueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView crossButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView leaveButton;

    /**
     * Takes views that were already found, so callers building the holder by hand must pass the
     * matching views; nothing is checked here.
     */
    public LeaveMultiQueueBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossButton, @NonNull TextView messageText,
                                  @NonNull TextView cancelButton, @NonNull TextView leaveButton) {
        this.rootView = rootView;
        this.crossButton = crossButton;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.leaveButton = leaveButton;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveMultiQueueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaveMultiQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.leave_multi_queue_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** A missing view fails at once, with its resource name in the message. */
    @NonNull
    public static LeaveMultiQueueBinding bind(@NonNull View root) {
        // id is set before each lookup, so when a lookup returns null, the code after the nested
        // ifs reports that id. Example: if messageText is absent, id still holds R.id.messageText
        // when the exception is built.
        int id = R.id.crossButton;
        ImageView crossButton = ViewBindings.findChildViewById(root, id);
        if (crossButton != null) {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(root, id);
            if (messageText != null) {
                id = R.id.cancelButton;
                TextView cancelButton = ViewBindings.findChildViewById(root, id);
                if (cancelButton != null) {
                    id = R.id.leaveButton;
                    TextView leaveButton = ViewBindings.findChildViewById(root, id);
                    if (leaveButton != null) {
                        // The root is cast to LinearLayout only after all four views were found,
                        // so a wrong root type fails here with ClassCastException rather than with
                        // the missing-view message.
                        return new LeaveMultiQueueBinding((LinearLayout) root, crossButton, messageText, cancelButton, leaveButton);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
