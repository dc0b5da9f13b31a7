/*
 * Reacts to each image an ImageReader makes available. While the capture service's c field is set,
 * it stops the service's MediaProjection, if any, and passes the reader, with the stored width and
 * height, to a ChannelType run through ExecutorHandle. When c is null the image is not handled.
 */
package app.capture2;

import android.media.ImageReader;
import android.media.projection.MediaProjection;

import com.instabug.library.screenshot.ScreenshotCaptureService;

import app.threads.ExecutorHandle;

public final class ScreenshotImageListener implements ImageReader.OnImageAvailableListener {

    public final int width;
    public final int height;
    public final ScreenshotCaptureService service;

    public ScreenshotImageListener(ScreenshotCaptureService service, int width, int height) {
        this.service = service;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {

        ScreenshotCaptureService service = this.service;
        if (service.c != null) {
            MediaProjection projection = service.a_2;
            if (projection != null) {
                projection.stop();
            }

            ExecutorHandle.execute(new ChannelType(width, height, imageReader));
        }
    }
}
