/*
 * Handles clicks in the prompt options dialog, with the behaviour picked by the type given at
 * construction. Type 0 acts on the dialog's header option. If the host activity's presenter still
 * holds its view and the option is disabled, the click is reported through onPromptOptionClicked.
 * The activity is then asked to handle the option, with the two prompt container views passed
 * along. Any other type closes the dialog.
 */
package app.bugreport.prompt;

import app.tasks2.BundleSender;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class PromptClickListener implements View.OnClickListener {
    public final int type;
    public final PromptOptionsDialogFragment dialog;

    public PromptClickListener(PromptOptionsDialogFragment promptOptionsDialogFragment, int type) {
        this.type = type;
        this.dialog = promptOptionsDialogFragment;
    }
    @Override
    public final void onClick(final View view) {
        PromptOptionsDialogFragment childView = dialog;
        switch (type){
            case 0:
                PromptOption2 headerOption = childView.headerOption;
                // Without a header option or callbacks, the click does nothing.
                if (headerOption != null && childView.callbacks != null) {
                    final BundleSender presenter = ((InstabugDialogActivity) childView.callbacks).a_2;
                    if (presenter != null) {
                        // The presenter holds its view only through a weak reference, so the view
                        // may already be gone; each null check lets the chain stop without
                        // reporting.
                        final Reference viewReference = (WeakReference) ((AppUpdateSuccessListener) presenter).viewReference;
                        if (viewReference != null) {
                            final BugReportListener disableFlagsCallback = (BugReportListener) viewReference.get();
                            if (disableFlagsCallback != null &&
                                    !headerOption.enabled) {
                                if (((InstabugDialogActivity) disableFlagsCallback).a_2 != null) {
                                    AppUpdateSuccessListener.onPromptOptionClicked(((InstabugDialogActivity) disableFlagsCallback).e);
                                }
                            }
                        }
                    }
                    ((InstabugDialogActivity) childView.callbacks).H(childView.headerOption, new View[]{childView.findViewById(R.id.instabug_main_prompt_container),childView.findViewById(R.id.instabug_pbi_container)});
                    return;
                } else {
                    return;
                }
            default:
                this.dialog.close();
                return;
        }
    }
}
