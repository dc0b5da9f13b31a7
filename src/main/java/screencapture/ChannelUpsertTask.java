package screencapture;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity a screen capture request is for (kind 17 of the capture handler's holders), held
 * weakly so a pending capture does not keep the screen alive.
 */
public final class ChannelUpsertTask {
    public final int kind;
    public WeakReference<Activity> activityRef;

    public ChannelUpsertTask(int kind, boolean flag) {
        this.kind = kind;
    }
}
