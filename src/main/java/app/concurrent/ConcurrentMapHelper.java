package app.concurrent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves captured screenshots for debugging: each goes as a PNG into the "screenshots" folder of the
 * app's files, named after the activity and the time.
 */
public final class ConcurrentMapHelper {
    private ConcurrentMapHelper() {
    }

    /** The file written, or null when it could not be written. */
    public static File handleScreenshot(Activity activity, Bitmap bitmap) {
        File dir = new File(activity.getFilesDir(), "screenshots");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, activity.getClass().getSimpleName() + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Log.w("IBG-Core", "Could not save the screenshot", e);
            return null;
        }
    }
}
