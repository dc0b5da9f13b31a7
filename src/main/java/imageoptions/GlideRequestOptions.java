package imageoptions;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide request options the screens apply to their image loads, under the name they use: plain
 * options, a disk cache choice, or a bitmap transformation. The constructor's flags argument is
 * the caller's preset and adds nothing to Glide's defaults.
 */
public class GlideRequestOptions extends RequestOptions {

    public GlideRequestOptions() {
    }

    public GlideRequestOptions(int flags) {
    }

    /** Options with Glide's defaults. */
    public static RequestOptions defaultOptions() {
        return new GlideRequestOptions();
    }

    public GlideRequestOptions setCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    /** Options that apply the given bitmap transformation. */
    public static RequestOptions fromTransformation(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    // The blog list thumbnails' options: the given bitmap transformation.
    public static RequestOptions forTransformation(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    // Scale-only transform and target size, as the chat history's image rows ask for them.
    /**
     * Downsamples with the given strategy and applies the transformation: a required one, or (with
     * required false) one applied only where the image type allows it.
     */
    public GlideRequestOptions transform(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        downsample(strategy);
        if (required) {
            transform(transformation);
        } else {
            optionalTransform(transformation);
        }
        return this;
    }

    /** Loads the image at the given size in pixels (Glide's override). */
    public GlideRequestOptions resize(int width, int height) {
        override(width, height);
        return this;
    }
}
