// Stand-in for the bug-report SDK's prompt dialog activity (not served): G builds the intent that
// opens it (its title, the screenshot, the attached files, whether the caller's animation stays);
// a_2 is its presenter; e the notice a tap on a disabled header option runs; H takes the picked
// prompt option (the stand-in starts no flow: it closes). Shows nothing itself.
package com.instabug.bug.invocation.invocationdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import app.bugreport.prompt.AnimationProvider;
import app.bugreport.prompt.DialogCallbacks;
import app.bugreport.prompt.PromptOption2;
import app.tasks2.BundleSender;
import com.instabug.library.ui.InstabugDialogActivityBase;

public class InstabugDialogActivity extends InstabugDialogActivityBase implements DialogCallbacks, AnimationProvider {
    /** The dialog's presenter, null until it is shown. */
    public BundleSender a_2;

    /** Runs when a disabled header option is tapped; null for nothing. */
    public Runnable e;

    public static Intent G(Context context, String title, Uri screenshotUri, ArrayList<Uri> attachments,
            boolean keepAnimation) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra("dialog_title", title);
        intent.putExtra("screenshot_uri", screenshotUri);
        intent.putParcelableArrayListExtra("attachments", attachments);
        intent.putExtra("keep_animation", keepAnimation);
        return intent;
    }

    /** Takes the option picked in the prompt dialog, with the dialog's shared views. */
    public void H(PromptOption2 option, android.view.View[] sharedViews) {
        finish();
    }
}
