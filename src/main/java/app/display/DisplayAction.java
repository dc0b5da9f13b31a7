package app.display;

import android.content.Context;
import android.content.Intent;

import app.collections.AppContextHolder;
import app.core.SdkState;
import app.functional.FunctionalTask;

import binding.SdkBuilder;

/**
 * A change of what the SDK shows; kind 4 shows its prompt (the dialog offering a bug report, a
 * feedback or a question) over the app, once the SDK is enabled and not already showing it.
 */
public final class DisplayAction implements FunctionalTask {
    public static final String PROMPT_ACTIVITY = "com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity";

    public final int kind;

    public DisplayAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4 || SdkBuilder.state != SdkState.ENABLED) {
            return;
        }
        Context context = AppContextHolder.getApplicationContext();
        if (context == null) {
            return;
        }
        SdkBuilder.state = SdkState.INVOKED;
        Intent intent = new Intent();
        intent.setClassName(context, PROMPT_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
