package app.imagecrop;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

/**
 * Makes a MediaRecorder the way the platform level wants it (with its context from API 31).
 */
public final class RecorderFactory {
    private RecorderFactory() {
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            return new MediaRecorder(context);
        }
        return new MediaRecorder();
    }
}
