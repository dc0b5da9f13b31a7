// Stand-in for the bug-report SDK's prompt dialog activity (not served): G builds the intent that
// opens it (its title, the screenshot, the attached files, whether the caller's animation stays);
// a_2 is its presenter. Shows nothing itself.
package com.instabug.bug.invocation.invocationdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import app.tasks2.BaseDataSource;
import com.instabug.library.ui.InstabugDialogActivityBase;

public class InstabugDialogActivity extends InstabugDialogActivityBase {
    /** The dialog's presenter, null until it is shown. */
    public BaseDataSource a_2;

    public static Intent G(Context context, String title, Uri screenshotUri, ArrayList<Uri> attachments,
            boolean keepAnimation) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra("dialog_title", title);
        intent.putExtra("screenshot_uri", screenshotUri);
        intent.putParcelableArrayListExtra("attachments", attachments);
        intent.putExtra("keep_animation", keepAnimation);
        return intent;
    }
}
