package attachments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A toolbar action of a feature-request fragment; kind picks what it does. Kind 5 (the close icon)
 * leaves the screen as the back key would; other kinds do nothing.
 */
public final class AttachmentHandler implements Runnable {
    public final Fragment fragment;
    public final int kind;

    public AttachmentHandler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
