/*
 * Supplies the spoken description for a prompt option's description text. While accessibility info
 * for the host view is being built, the option's id is mapped to a string resource, and that
 * resource is resolved through the shared application context. Ids 0, 1 and 3 have their own
 * strings, and any other id leaves the description empty.
 */
package app.bugreport.prompt;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.core.InstabugFacade;

import com.instabug.bug.R;

public final class DescriptionAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final PromptOptionsAdapter adapter;
    public final PromptOption2 option;

    public DescriptionAccessibilityDelegate(PromptOptionsAdapter adapter, PromptOption2 option) {
        super();
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        int descriptionRes;
        this.adapter.getClass();
        Context context = InstabugFacade.getContext();
        // Example: id 1 resolves the feedback description string, while id 2 falls to the default
        // branch, so the node gets an empty description.
        switch (this.option.id) {
            case 0: {
                descriptionRes = R.string.ib_bug_report_bug_description;
                break;
            }
            case 1: {
                descriptionRes = R.string.ib_bug_report_feedback_description;
                break;
            }
            case 3: {
                descriptionRes = R.string.ib_bug_report_question_description;
                break;
            }
            default: {
                descriptionRes = 0;
            }
        }

        String description = "";
        // Options without a known description, or no context, get an empty description
        if (context != null && descriptionRes != 0) {
            description = context.getString(descriptionRes);
        }

        // This always sets a value, even an empty one, so it overwrites whatever description the
        // super call put on the node.
        info.setContentDescription(description);
    }
}
