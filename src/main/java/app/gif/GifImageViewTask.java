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
        switch (this.action) {
            case 0:
                GifImageView gifImageView = this.view;
                gifImageView.h = null;
                gifImageView.d = null;
                gifImageView.b = null;
                gifImageView.g = false;
                return;
            default:
                GifImageView gifImageView2 = this.view;
                Bitmap bitmap = gifImageView2.h;
                // A cleared or recycled bitmap cannot be drawn, so it is skipped and the view is
                // left unchanged.
                if (bitmap != null && !bitmap.isRecycled()) {
                    gifImageView2.setImageBitmap(gifImageView2.h);
                    gifImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return;
                }
                return;
        }
    }
}
