package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.collections.AppContextHolder;
import app.core.SdkState;
import app.functional.FunctionalTask;
import app.mirazo.ActivityTracker;

import binding.SdkBuilder;

/**
 * A change of what the SDK shows; kind 4 shows its prompt (the dialog offering a bug report, a
 * feedback or a question) over the app, once the SDK is enabled and not already showing it, with a
 * screenshot of the app's screen taken first (the report attaches it).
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
        intent.putExtra("screenshot_uri", captureScreenshot(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The screen of the app's last shown activity as a PNG in the cache; null when none is shown. */
    private static Uri captureScreenshot(Context context) {
        Activity activity = ActivityTracker.instance.getLastNonDialogRef() == null ? null
                : ActivityTracker.instance.getLastNonDialogRef().get();
        View root = activity == null ? null : activity.getWindow().getDecorView().getRootView();
        if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        java.io.File file = new java.io.File(context.getCacheDir(), "bug_" + System.currentTimeMillis() + "_.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            Log.e("IBG-BR", "Can't save the screenshot", e);
            return null;
        }
        return Uri.fromFile(file);
    }
}
