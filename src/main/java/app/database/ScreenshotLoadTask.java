package app.database;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads the screenshot at the given path off the main thread and shows it in the image view, then
 * starts the listener's animation. A view gone meanwhile, or a file that does not decode, shows
 * nothing and starts nothing.
 */
public final class ScreenshotLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final WeakReference<ImageView> imageView;
    public AnimationStarter listener;

    public ScreenshotLoadTask(ImageView imageView) {
        this.imageView = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        if (paths.length == 0 || paths[0] == null) {
            return null;
        }
        return BitmapFactory.decodeFile(paths[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView view = imageView.get();
        if (view == null || bitmap == null) {
            return;
        }
        view.setImageBitmap(bitmap);
        if (listener != null) {
            listener.start();
        }
    }
}
