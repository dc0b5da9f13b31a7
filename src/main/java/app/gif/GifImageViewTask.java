package app.gif;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.clevertap.android.sdk.gif.GifImageView;

public final class GifImageViewTask implements Runnable {
    public final int action;
    public final GifImageView view;

    public GifImageViewTask(GifImageView gifImageView, int i) {
        this.action = i;
        this.view = gifImageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 clears h, d and b and resets g; any other action redisplays bitmap h.
        // The served GifImageView keeps both steps private (its cleanup and frame-update runnables):
        // the one this action names is run by reflection.
        try {
            java.lang.reflect.Field step = GifImageView.class.getDeclaredField(this.action == 0 ? "cleanupRunnable" : "updateResults");
            step.setAccessible(true);
            ((Runnable) step.get(this.view)).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
