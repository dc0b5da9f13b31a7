package app.capture2;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

import app.core.misc.ServiceRegistry;
import app.screenshot.ScreenshotResult;

/**
 * The background step of a projection screenshot: the reader's latest frame becomes a bitmap of the
 * capture size, handed on as the capture's result on the ServiceRegistry (a failure when there is
 * no frame or it can't be read).
 */
public final class ChannelType implements Runnable {
    public final int width;
    public final int height;
    public final ImageReader reader;

    public ChannelType(int width, int height, ImageReader reader) {
        this.width = width;
        this.height = height;
        this.reader = reader;
    }

    @Override
    public void run() {
        Image image = null;
        try {
            image = reader.acquireLatestImage();
            if (image == null) {
                ServiceRegistry.getInstance().post(ScreenshotResult.failure(new IllegalStateException("no frame to capture")));
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int pixelStride = plane.getPixelStride();
            // A row may carry padding past the capture width: the bitmap is made that wide, then cropped.
            int rowPadding = plane.getRowStride() - pixelStride * width;
            Bitmap padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(buffer);
            Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
            ServiceRegistry.getInstance().post(ScreenshotResult.success(bitmap));
        } catch (RuntimeException e) {
            ServiceRegistry.getInstance().post(ScreenshotResult.failure(e));
        } finally {
            if (image != null) {
                image.close();
            }
            reader.close();
        }
    }
}
